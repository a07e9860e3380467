/*
 * Three view models are resolved lazily from the host activity's store and factory, so they are
 * shared at activity scope rather than tied to this fragment. onViewCreated subscribes observers
 * to their LiveData using the view lifecycle owner, passing numeric action codes to
 * BooleanObserver and IntegerObserver. It then attaches ButtonClickListener to the awake and
 * snooze views. The static helpers ringingModelOf, wakeUpModelOf and playAwakeAnimation give those
 * listener classes access to this fragment. All view access goes through findCachedViewById, whose
 * cache is emptied in onDestroyView.
 */
package app.alarm.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.animation.AnimatorEndListener;
import app.animation.ViewAnimationHolder;
import app.animation.timing.AnimationConfig;

import com.rentanex.arise.R;
import com.rentanex.arise.presentation.viewmodel.RingingViewModel;
import com.rentanex.arise.presentation.viewmodel.WakeUpNavigationViewModel;
import com.rentanex.arise.presentation.viewmodel.WakeUpViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Screen shown while the alarm rings. It wires the snooze and awake buttons, starts ringtone
 * playback once an alarm uri is known, and runs the awake animation when snoozed becomes true.
 */
public final class RingingFragment extends RingingFragmentBase {

    /**
     * The view model is created on the first getValue. Both suppliers call requireActivity, so
     * that first access must happen while the fragment is attached.
     */
    public final Lazy wakeUpModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WakeUpViewModel.class), new WakeUpStoreSupplier(this), new WakeUpFactorySupplier(this));
    public final Lazy wakeUpNavModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WakeUpNavigationViewModel.class), new NavStoreSupplier(this), new NavFactorySupplier(this));
    public final Lazy ringingModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RingingViewModel.class), new RingingStoreSupplier(this), new RingingFactorySupplier(this));
    /**
     * Read by ButtonClickListener on each tap; left null, it makes that tap throw an
     * uninitialized-property exception.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Maps Integer view ids to found views. It is created on first lookup and emptied when the
     * view is destroyed.
     */
    public HashMap viewCache;

    public static final RingingViewModel ringingModelOf(RingingFragment ringingFragment) {
        return (RingingViewModel) ringingFragment.ringingModel.getValue();
    }

    public static final WakeUpViewModel wakeUpModelOf(RingingFragment ringingFragment) {
        return (WakeUpViewModel) ringingFragment.wakeUpModel.getValue();
    }

    /**
     * Runs when BooleanObserver sees snoozed become true. It reads the first view's height, paints
     * that view with the night color, and then starts three slides: the second and fourth views
     * move down one height and the third moves up one height.
     */
    public static final void playAwakeAnimation(RingingFragment ringingFragment) {
        RelativeLayout rootLayout = (RelativeLayout) ringingFragment.findCachedViewById(R.id.rootView);
        Intrinsics.checkExpressionValueIsNotNull(rootLayout, "rootView");
        ImageView backgroundDawn = (ImageView) ringingFragment.findCachedViewById(R.id.backgroundDawn);
        Intrinsics.checkExpressionValueIsNotNull(backgroundDawn, "backgroundDawn");
        Button snooze = (Button) ringingFragment.findCachedViewById(R.id.snooze);
        Intrinsics.checkExpressionValueIsNotNull(snooze, "snooze");
        RelativeLayout awakeLayout = (RelativeLayout) ringingFragment.findCachedViewById(R.id.awake);
        Intrinsics.checkExpressionValueIsNotNull(awakeLayout, "awake");
        ViewAnimationHolder viewAnimationHolder = new ViewAnimationHolder(rootLayout, backgroundDawn, snooze, awakeLayout, new AttachedStateAction(ringingFragment));
        float height = viewAnimationHolder.firstView.getHeight();
        AnimationConfig animationConfig = new AnimationConfig();
        View view = viewAnimationHolder.firstView;
        // The color is set before any slide starts.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.night));
        // A positive translationY moves the view down by its container's height; with height 2000
        // it ends at +2000, below the bottom edge.
        ObjectAnimator backgroundSlide = ObjectAnimator.ofFloat(viewAnimationHolder.secondView, "translationY", height);
        backgroundSlide.setDuration(animationConfig.slideDuration);
        backgroundSlide.start();
        ObjectAnimator snoozeSlide = ObjectAnimator.ofFloat(viewAnimationHolder.thirdView, "translationY", (-height));
        snoozeSlide.setDuration(animationConfig.collapseDuration);
        snoozeSlide.start();
        ObjectAnimator awakeSlide = ObjectAnimator.ofFloat(viewAnimationHolder.fourthView, "translationY", height);
        awakeSlide.setDuration(animationConfig.slideDuration);
        awakeSlide.start();
        // The end listener is added after start(); it still gets the end event because the
        // animation advances on later frames.
        awakeSlide.addListener(new AnimatorEndListener(viewAnimationHolder, animationConfig));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false; the fragment manager adds the returned view to the
        // container itself.
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_ringing, viewGroup, false);
        }
        // A null inflater fails the parameter check and throws.
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps a later view from being served stale references to the
        // destroyed hierarchy.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Context context;
        // A null view fails the parameter check before any observer is registered.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        ((WakeUpViewModel) this.wakeUpModel.getValue()).paddingForStatusBar.observe(getViewLifecycleOwner(), new IntegerObserver(0, this));
        ((RingingViewModel) this.ringingModel.getValue()).snoozeEnabled.observe(getViewLifecycleOwner(), new BooleanObserver(0, this));
        ((RingingViewModel) this.ringingModel.getValue()).snoozeDuration.observe(getViewLifecycleOwner(), new IntegerObserver(1, this));
        ((RingingViewModel) this.ringingModel.getValue()).alarmUri.observe(getViewLifecycleOwner(), new Observer() {
            @Override // Observer
            public final void onChanged(Object value) {
                String alarmUri = (String) value;
                // A null or empty uri skips playback, so the ringtone starts only once a
                // non-empty uri arrives.
                if (TextUtils.isEmpty(alarmUri)) {
                    return;
                }
                // The uri passed to playAlarm is read again from the LiveData rather than taken
                // from the value argument.
                RingingViewModel ringingViewModel = RingingFragment.ringingModelOf(RingingFragment.this);
                ringingViewModel.playAlarmUsecase.playAlarm(ringingViewModel.alarmUri.getValue(), true);
            }
        });
        ((RingingViewModel) this.ringingModel.getValue()).snoozed.observe(getViewLifecycleOwner(), new BooleanObserver(1, this));
        ((RingingViewModel) this.ringingModel.getValue()).awakened.observe(getViewLifecycleOwner(), new BooleanObserver(2, this));
        // Without a context wrapper the awake layout keeps whatever background its layout gives
        // it; with one, the vector drawable is built from resources using that context's theme.
        if ((context = this.contextWrapper) != null) {
            RelativeLayout awake = (RelativeLayout) findCachedViewById(R.id.awake);
            Intrinsics.checkExpressionValueIsNotNull(awake, "awake");
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            awake.setBackground(VectorDrawableCompat.create(context.getResources(), R.drawable.ringing_awake, context.getTheme()));
        }
        ((RelativeLayout) findCachedViewById(R.id.awake)).setOnClickListener(new ButtonClickListener(0, this));
        ((Button) findCachedViewById(R.id.snooze)).setOnClickListener(new ButtonClickListener(1, this));
    }

    // Looks views up by id once and caches them until the view is destroyed.
    public View findCachedViewById(int id) {
        // The map is created on first use, so lookups work even after onDestroyView has only
        // cleared it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        // A null stored for an id is treated as a miss, so views not found earlier are searched
        // for again.
        if (cachedView != null) {
            return cachedView;
        }
        View view = getView();
        // Before onCreateView or after the view is destroyed there is no root, and null is
        // returned without caching anything.
        if (view == null) {
            return null;
        }
        View foundView = view.findViewById(id);
        // The result is stored even when findViewById returns null.
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    /**
     * Same value as ringingModelOf, offered as an instance method.
     */
    public final RingingViewModel getRingingModel() {
        return (RingingViewModel) this.ringingModel.getValue();
    }

    /**
     * Same value as wakeUpModelOf; ButtonClickListener reads the status-bar padding through it.
     */
    public final WakeUpViewModel getWakeUpModel() {
        return (WakeUpViewModel) this.wakeUpModel.getValue();
    }
}
