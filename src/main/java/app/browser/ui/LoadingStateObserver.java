/*
 * Closes the fragment with close(true) when the observed loading flag turns true, skipping the
 * call once the fragment is marked closed so close is not repeated.
 */
package app.browser.ui;

import com.zenvitec.buzzad.browser.BuzzAdBrowserFragment;

import androidx.lifecycle.Observer;

public class LoadingStateObserver implements Observer {
    public final BuzzAdBrowserFragment fragment;

    public LoadingStateObserver(final BuzzAdBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object isLoading) {
        if ((Boolean) isLoading && !fragment.closed) {
            fragment.close(true);
        }
    }
}
