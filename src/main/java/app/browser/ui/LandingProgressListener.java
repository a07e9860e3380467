/*
 * Drives the circular landing progress bar from timer ticks and handles completion once the target
 * time passes. On completion it stops the tracker, swaps the timer view for the completion view
 * and starts the animation that LandingAnimationListener finishes. Extra time from the view model,
 * such as ScrollListener's bonus, counts toward progress. Each call to onTargetTimePassed sends
 * the LANDING event and sets landingCompleted.
 */
package app.browser.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenvitec.buzzad.browser.BuzzAdBrowserEventManager;
import com.zenvitec.buzzad.browser.BuzzAdBrowserFragment;
import com.zenvitec.buzzad.browser.LandingTimeTracker;
import com.zenvitec.buzzad.browser.R;

public class LandingProgressListener implements LandingTimeTracker.OnTimerStateChangeListener {
    public final BuzzAdBrowserFragment fragment;
    /**
     * Progress bar value that stands for a full ratio of 1.
     */
    public final int maxProgress;

    public LandingProgressListener(final BuzzAdBrowserFragment fragment, final int maxProgress) {
        this.fragment = fragment;
        this.maxProgress = maxProgress;
    }

    @Override
    public void onProgressChanged(final long mSecElapsed, final long timerMSec) {
        // Ticks that arrive after the fragment is detached are ignored, so no view is updated
        // without a context.
        if (!fragment.isAdded() || fragment.getContext() == null) {
            return;
        }
        // Extra time pushes the ratio up. Example: 3000 elapsed plus 1000 extra over an 8000 timer
        // gives 0.5, so 50 when maxProgress is 100. A zero timer gives infinity, which the clamp
        // turns into 1, or NaN, which casts to 0.
        float progress = (float) (mSecElapsed + fragment.viewModel.extraTimeMillis) / (float) timerMSec;
        if (progress > 1.0f) {
            progress = 1.0f;
        }
        final int circularProgressValue = (int) (maxProgress * progress);
        fragment.landingProgressBar.setProgress(circularProgressValue);
        // Extra time can push the ratio to 1 before the timer's own target, so completion is
        // triggered from here. With no extra time, this method never triggers completion.
        if (fragment.viewModel.extraTimeMillis > 0 && progress >= 1.0f) {
            onTargetTimePassed(timerMSec);
        }
    }

    @Override
    public void onTargetTimePassed(final long targetTime) {
        if (fragment.landingTimeTracker != null) {
            fragment.landingTimeTracker.stopTimer();
        }
        fragment.landingTimerView.setVisibility(View.GONE);
        fragment.landingCompleteView.setVisibility(View.VISIBLE);
        // When detached, the animation cannot be loaded, so the else branch does the animation
        // listener's teardown at once.
        if (fragment.getContext() != null && fragment.isAdded()) {
            final Context context = fragment.getContext();
            if (context != null && fragment.isAdded()) {
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bz_landing_complete_animation);
                animation.setAnimationListener(new LandingAnimationListener(fragment));
                fragment.landingIconView.startAnimation(animation);
            }
            fragment.hideOnboarding();
        } else {
            fragment.landingContainer.setVisibility(View.GONE);
            fragment.viewModel.landingTimerListener = null;
            fragment.landingTimeTracker = null;
        }
        BuzzAdBrowserEventManager.sendEvent(BuzzAdBrowserEventManager.BrowserEvent.LANDING);
        fragment.viewModel.landingCompleted = true;
    }
}
