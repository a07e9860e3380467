/*
 * Closes the browser fragment when the attached view is clicked, passing false, whereas
 * LoadingStateObserver passes true.
 */
package app.browser.ui;

import android.view.View;

import com.zenvitec.buzzad.browser.BuzzAdBrowserFragment;

public class CloseClickListener implements View.OnClickListener {
    public final BuzzAdBrowserFragment fragment;

    public CloseClickListener(final BuzzAdBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.close(false);
    }
}
