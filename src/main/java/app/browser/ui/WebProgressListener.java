/*
 * Mirrors web page load progress onto the page progress bar and shows the bar only while loading
 * is underway.
 */
package app.browser.ui;

import android.view.View;

import com.zenvitec.buzzad.browser.BuzzAdBrowserFragment;
import com.zenvitec.buzzad.browser.BuzzAdWebChromeClient;

public class WebProgressListener implements BuzzAdWebChromeClient.BuzzAdWebChromeProgressListener {
    public final BuzzAdBrowserFragment fragment;

    public WebProgressListener(final BuzzAdBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(final int progress) {
        fragment.webProgressBar.setProgress(progress);
        // Example: 40 shows the bar, while 100 hides it, and so does a negative value.
        if (progress >= 0 && progress < 100) {
            fragment.webProgressBar.setVisibility(View.VISIBLE);
        } else {
            fragment.webProgressBar.setVisibility(View.GONE);
        }
    }
}
