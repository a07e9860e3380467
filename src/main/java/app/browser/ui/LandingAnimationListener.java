/*
 * Hides the landing container once the completion animation ends and clears the view model's timer
 * listener and the fragment's tracker. LandingProgressListener runs the same teardown directly
 * when the fragment is detached.
 */
package app.browser.ui;

import android.view.View;
import android.view.animation.Animation;

import com.zenvitec.buzzad.browser.BuzzAdBrowserFragment;

public class LandingAnimationListener implements Animation.AnimationListener {
    public final BuzzAdBrowserFragment fragment;

    public LandingAnimationListener(final BuzzAdBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(final Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        fragment.landingContainer.setVisibility(View.GONE);
        fragment.viewModel.landingTimerListener = null;
        fragment.landingTimeTracker = null;
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }
}
