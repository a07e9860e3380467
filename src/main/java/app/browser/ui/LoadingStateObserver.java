package app.browser.ui;

import com.zenvitec.buzzad.browser.BuzzAdBrowserFragment;

import j.q.t;

public class LoadingStateObserver implements t {
    public final BuzzAdBrowserFragment fragment;

    public LoadingStateObserver(final BuzzAdBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final Object isLoading) {
        // A null value throws on unboxing. The closed check keeps close(true) from running twice.
        if ((Boolean) isLoading && !fragment.closed) {
            fragment.close(true);
        }
    }
}
