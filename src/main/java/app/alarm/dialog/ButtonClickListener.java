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

/**
 * One listener serves both buttons and expects target to be a RingingFragment. Action 0 is the
 * awake panel, 1 is snooze, and any other code throws.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        if (i2 == 0) {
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
            Integer paddingForStatusBar = ringingFragment.getWakeUpModel().paddingForStatusBar.getValue();
            // Before paddingForStatusBar has a value, the offset falls back to 0.
            int offset = paddingForStatusBar == null ? 0 : paddingForStatusBar.intValue();
            AnimationViews animationViews = new AnimationViews(rootLayout, backgroundNight, snooze, awake, displayMetrics, offset, new AwakeTextClearer(ringingFragment), new WakeUpAction(ringingFragment));
            // The root size is read at click time and drives every target below.
            float height = animationViews.firstView.getHeight();
            float width = animationViews.firstView.getWidth();
            AnimationConfig animationConfig = new AnimationConfig();
            float f = -height;
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(animationViews.secondView, "translationY", f);
            objectAnimatorOfFloat.setDuration(animationConfig.slideDuration);
            objectAnimatorOfFloat.start();
            ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(animationViews.thirdView, "translationY", f);
            objectAnimatorOfFloat2.setDuration(animationConfig.collapseDuration);
            objectAnimatorOfFloat2.start();
            // This centres the panel vertically. With a root of 1920 and a panel of 400, y is 960
            // - 200 = 760. The panel half uses integer division, so a 401 panel also gives 200.
            ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(animationViews.fourthView, "y", (height / 2) - (animationViews.fourthView.getHeight() / 2));
            objectAnimatorOfFloat3.setDuration(animationConfig.yDuration);
            objectAnimatorOfFloat3.addListener(new ExpandAnimationListener(animationViews, animationConfig));
            // Unit 1 is dp. An xOffsetDp of 24 at density 3 is 72 px, so a 1080 wide root gives x
            // = 1008.
            float applyDimension = width - TypedValue.applyDimension(1, animationConfig.xOffsetDp, animationViews.metrics);
            // For example, a yOffsetDp of 40 at density 2 is -80 px; adding an offset of 60 gives
            // y = -20.
            float applyDimension2 = (-TypedValue.applyDimension(1, animationConfig.yOffsetDp, animationViews.metrics)) + animationViews.offset;
            ObjectAnimator objectAnimatorOfFloat4 = ObjectAnimator.ofFloat(animationViews.fourthView, "x", applyDimension);
            objectAnimatorOfFloat4.setDuration(animationConfig.moveDuration);
            ObjectAnimator objectAnimatorOfFloat5 = ObjectAnimator.ofFloat(animationViews.fourthView, "y", applyDimension2);
            objectAnimatorOfFloat5.setDuration(animationConfig.moveDuration);
            ObjectAnimator objectAnimatorOfFloat6 = ObjectAnimator.ofFloat(animationViews.fourthView, "scaleX", animationConfig.targetScale);
            objectAnimatorOfFloat6.setDuration(animationConfig.moveDuration);
            ObjectAnimator objectAnimatorOfFloat7 = ObjectAnimator.ofFloat(animationViews.fourthView, "scaleY", animationConfig.targetScale);
            objectAnimatorOfFloat7.setDuration(animationConfig.moveDuration);
            AnimatorSet animatorSet = new AnimatorSet();
            // Centring runs first. The x move, the y move and both scales then start together
            // after it.
            animatorSet.play(objectAnimatorOfFloat3).before(objectAnimatorOfFloat4);
            animatorSet.play(objectAnimatorOfFloat4).with(objectAnimatorOfFloat5);
            animatorSet.play(objectAnimatorOfFloat4).with(objectAnimatorOfFloat7);
            animatorSet.play(objectAnimatorOfFloat4).with(objectAnimatorOfFloat6);
            // The listener receives all five animators in this exact argument order.
            animatorSet.addListener(new FadeAnimationListener(animationViews, objectAnimatorOfFloat3, objectAnimatorOfFloat4, objectAnimatorOfFloat5, objectAnimatorOfFloat7, objectAnimatorOfFloat6));
            animatorSet.start();
            // Logging happens after the alarm is stopped and the animation has started. If
            // firebaseAnalytics is unset, the click throws only at this point.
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
        // Any action other than 0 or 1 throws here.
        if (i2 != 1) {
            throw null;
        }
        // Snooze tapped
        RingingViewModel ringingModelOf = RingingFragment.ringingModelOf((RingingFragment) this.target);
        // Playback is stopped before snoozeAlarm is called on the same model.
        ringingModelOf.stopAlarmUsecase.stopAlarm();
        ringingModelOf.snoozeAlarm();
        FirebaseAnalytics firebaseAnalytics2 = ((RingingFragment) this.target).firebaseAnalytics;
        if (firebaseAnalytics2 != null) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "SNOOZE");
            firebaseAnalytics2.logEvent("CLICKED", bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    public ButtonClickListener(int i2, Object obj) {
        this.action = i2;
        this.target = obj;
    }
}
