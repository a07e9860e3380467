/*
 * Handles the two taps on the ringing screen, with target expected to be a RingingFragment. Action
 * 0 is the awake layout: it stops the alarm, starts a slide, center, move and shrink animation
 * over the fragment's views, and logs a STOP click. Action 1 is the snooze button: it stops the
 * alarm, asks the view model to snooze it, and logs a SNOOZE click. Both branches read the
 * fragment's firebaseAnalytics field and throw an uninitialized-property exception if it is null.
 * Each view is looked up through findCachedViewById and passed to a not-null check, so a click
 * arriving after the fragment's view is gone throws.
 */
package app.alarm.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.animation.ExpandAnimationListener;
import app.animation.FadeAnimationListener;
import app.animation.AnimationViews;
import app.animation.timing.AnimationConfig;

import com.rentanex.arise.presentation.viewmodel.RingingViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentanex.arise.R;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch: RingingFragment passes 0 for the awake layout and 1 for the snooze
     * button, and any other value throws.
     */
    public final int action;
    /**
     * Cast to RingingFragment on every click, so a target of another type fails with
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            // Awake tapped: stop the alarm and play the wake-up animation
            RingingFragment.ringingModelOf((RingingFragment) this.target).stopAlarmUsecase.stopAlarm();
            RingingFragment ringingFragment = (RingingFragment) this.target;
            RelativeLayout rootLayout = (RelativeLayout) ringingFragment.findCachedViewById(R.id.rootView);
            Intrinsics.checkExpressionValueIsNotNull(rootLayout, "rootView");
            RelativeLayout backgroundNight = (RelativeLayout) ringingFragment.findCachedViewById(R.id.backgroundNight);
            Intrinsics.checkExpressionValueIsNotNull(backgroundNight, "backgroundNight");
            Button snooze = (Button) ringingFragment.findCachedViewById(R.id.snooze);
            Intrinsics.checkExpressionValueIsNotNull(snooze, "snooze");
            RelativeLayout awake = (RelativeLayout) ringingFragment.findCachedViewById(R.id.awake);
            Intrinsics.checkExpressionValueIsNotNull(awake, "awake");
            Resources resources = ringingFragment.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Intrinsics.checkExpressionValueIsNotNull(displayMetrics, "resources.displayMetrics");
            // Reads the same LiveData that IntegerObserver action 0 uses to shift the stars and
            // snooze views.
            Integer paddingForStatusBar = ringingFragment.getWakeUpModel().paddingForStatusBar.getValue();
            // Before paddingForStatusBar has a value, the offset falls back to 0.
            int offset = paddingForStatusBar == null ? 0 : paddingForStatusBar.intValue();
            AnimationViews animationViews = new AnimationViews(rootLayout, backgroundNight, snooze, awake, displayMetrics, offset, new AwakeTextClearer(ringingFragment), new WakeUpAction(ringingFragment));
            // The first view's size bounds every motion below: both slides travel one full height
            // and the horizontal target is measured from the full width.
            float height = animationViews.firstView.getHeight();
            float width = animationViews.firstView.getWidth();
            AnimationConfig animationConfig = new AnimationConfig();
            // A negative translationY moves the views up by their container's height; with a 2000
            // px tall root they end at -2000, above the top edge.
            float slideUp = -height;
            ObjectAnimator backgroundSlide = ObjectAnimator.ofFloat(animationViews.secondView, "translationY", slideUp);
            backgroundSlide.setDuration(animationConfig.slideDuration);
            backgroundSlide.start();
            ObjectAnimator snoozeSlide = ObjectAnimator.ofFloat(animationViews.thirdView, "translationY", slideUp);
            snoozeSlide.setDuration(animationConfig.collapseDuration);
            snoozeSlide.start();
            // Centers the fourth view vertically in the first: with height 2000 and a 400 px tall
            // view, y becomes 1000 - 200 = 800. The child height is halved in int arithmetic, so
            // an odd 401 gives 200.
            ObjectAnimator centerAnimator = ObjectAnimator.ofFloat(animationViews.fourthView, "y", (height / 2) - (animationViews.fourthView.getHeight() / 2));
            centerAnimator.setDuration(animationConfig.yDuration);
            // This listener is attached to the centering animator only, not to the whole set.
            centerAnimator.addListener(new ExpandAnimationListener(animationViews, animationConfig));
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dp offset is scaled by the display
            // density: a 1080 px width with an offset of 40 dp at density 2.75 gives 1080 - 110 =
            // 970.
            float targetX = width - TypedValue.applyDimension(1, animationConfig.xOffsetDp, animationViews.metrics);
            // The dp offset becomes a negative pixel y, which is then moved down by the status-bar
            // offset handed to AnimationViews.
            float targetY = (-TypedValue.applyDimension(1, animationConfig.yOffsetDp, animationViews.metrics)) + animationViews.offset;
            ObjectAnimator moveXAnimator = ObjectAnimator.ofFloat(animationViews.fourthView, "x", targetX);
            moveXAnimator.setDuration(animationConfig.moveDuration);
            ObjectAnimator moveYAnimator = ObjectAnimator.ofFloat(animationViews.fourthView, "y", targetY);
            moveYAnimator.setDuration(animationConfig.moveDuration);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(animationViews.fourthView, "scaleX", animationConfig.targetScale);
            scaleXAnimator.setDuration(animationConfig.moveDuration);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(animationViews.fourthView, "scaleY", animationConfig.targetScale);
            scaleYAnimator.setDuration(animationConfig.moveDuration);
            AnimatorSet animatorSet = new AnimatorSet();
            // The centering runs first. Then the x move, y move and both scales run together. Each
            // play(moveXAnimator) call reuses the same node in the set, so all three with() calls
            // join that one step.
            animatorSet.play(centerAnimator).before(moveXAnimator);
            animatorSet.play(moveXAnimator).with(moveYAnimator);
            animatorSet.play(moveXAnimator).with(scaleYAnimator);
            animatorSet.play(moveXAnimator).with(scaleXAnimator);
            // Gets the set's events plus all five animators in the set. The two slides were
            // started on their own and are not part of it.
            animatorSet.addListener(new FadeAnimationListener(animationViews, centerAnimator, moveXAnimator, moveYAnimator, scaleYAnimator, scaleXAnimator));
            // The slides started above already run alongside the centering step of this set.
            animatorSet.start();
            // Logging comes after the animation has started, so a missing analytics instance
            // throws only once the alarm has stopped and the animation is under way.
            FirebaseAnalytics firebaseAnalytics = ((RingingFragment) this.target).firebaseAnalytics;
            if (firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putString("name", "STOP");
                firebaseAnalytics.logEvent("CLICKED", bundle);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
        // Any action other than 0 or 1 throws.
        if (action != 1) {
            throw null;
        }
        // Snooze tapped
        RingingViewModel ringingViewModel = RingingFragment.ringingModelOf((RingingFragment) this.target);
        // Playback is stopped before snoozeAlarm is asked to reschedule the alarm.
        ringingViewModel.stopAlarmUsecase.stopAlarm();
        ringingViewModel.snoozeAlarm();
        // Same CLICKED event as the awake branch, told apart by the name SNOOZE.
        FirebaseAnalytics snoozeAnalytics = ((RingingFragment) this.target).firebaseAnalytics;
        if (snoozeAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "SNOOZE");
            snoozeAnalytics.logEvent("CLICKED", bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    /**
     * The listener keeps no other state, so two instances with the same action and target behave
     * the same.
     */
    public ButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
