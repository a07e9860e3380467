/*
 * Watches web view scrolling for two things. It grants the bottom-of-page time bonus that
 * LandingProgressListener adds to progress, and it dismisses the onboarding overlay on a scroll
 * while the overlay is visible.
 */
package app.browser.ui;

import android.view.View;

import com.zenvitec.buzzad.browser.BuzzAdBrowserFragment;
import com.zenvitec.buzzad.browser.BuzzAdWebView;

public class ScrollListener implements BuzzAdWebView.OnScrollChangedListener {
    public final BuzzAdBrowserFragment fragment;

    public ScrollListener(final BuzzAdBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        int maxScroll = fragment.webView.getContentHeight() - fragment.webView.getMeasuredHeight();
        // Reaching the bottom once adds a second of landing time
        if (fragment.viewModel.scrollBonusEnabled && top >= maxScroll) {
            // Detaching this listener at the same moment the bonus is added keeps later scroll
            // events from granting it again.
            fragment.webView.setOnScrollChangedListener(null);
            fragment.viewModel.extraTimeMillis = fragment.viewModel.extraTimeMillis + 1000;
        }
        if (fragment.onboardingView.getVisibility() == View.VISIBLE) {
            fragment.hideOnboarding();
        }
    }
}
