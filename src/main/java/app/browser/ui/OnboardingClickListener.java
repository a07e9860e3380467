/*
 * On click, records that onboarding is completed, using the context of the stored view rather than
 * the clicked one. It then hides the onboarding overlay, so the completion is saved before the
 * overlay goes away.
 */
package app.browser.ui;

import android.view.View;

import com.zenvitec.buzzad.browser.BuzzAdBrowserFragment;

public class OnboardingClickListener implements View.OnClickListener {
    public final BuzzAdBrowserFragment fragment;
    public final View view;

    public OnboardingClickListener(final BuzzAdBrowserFragment fragment, final View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        fragment.viewModel.markOnboardingCompleted(view.getContext());
        fragment.hideOnboarding();
    }
}
