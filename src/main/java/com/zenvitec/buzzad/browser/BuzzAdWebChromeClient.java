/*
 * The web view calls onProgressChanged as the page loads, and each value goes straight to the
 * listener given at construction.
 */
package com.zenvitec.buzzad.browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes the page's loading progress (0 to 100) on.
 */
public class BuzzAdWebChromeClient extends WebChromeClient {
    public interface BuzzAdWebChromeProgressListener {
        void onProgressChanged(int progress);
    }

    private final BuzzAdWebChromeProgressListener listener;

    public BuzzAdWebChromeClient(BuzzAdWebChromeProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Values pass on unchanged and unfiltered, and the listener must not be null.
        listener.onProgressChanged(newProgress);
    }
}
