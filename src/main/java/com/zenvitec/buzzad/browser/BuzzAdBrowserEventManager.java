/*
 * Static only. sendEvent looks up the BuzzAdBrowser singleton, making it if needed, and maps each
 * event to the matching listener callback in registration order.
 */
package com.zenvitec.buzzad.browser;

/**
 * Passes the browser's events to the listeners of {@link BuzzAdBrowser}.
 */
public final class BuzzAdBrowserEventManager {
    public enum BrowserEvent {
        PAGE_LOADED, PAGE_LOAD_ERROR, LANDING, DEEP_LINK_OPENED, BROWSER_OPENED, BROWSER_CLOSED
    }

    private BuzzAdBrowserEventManager() {
    }

    public static void sendEvent(BrowserEvent event) {
        // Events other than PAGE_LOADED carry no address, so null is passed.
        sendEvent(event, null);
    }

    public static void sendEvent(BrowserEvent event, String url) {
        BuzzAdBrowser browser = BuzzAdBrowser.getInstance(null);
        // getListeners() returns a copy, so a listener may remove itself in its callback without
        // breaking the loop.
        for (BuzzAdBrowser.OnBrowserEventListener listener : browser.getListeners()) {
            switch (event) {
                case PAGE_LOADED:
                    // Only this case passes url to listeners; the other cases drop it.
                    listener.onPageLoaded(url);
                    break;
                case PAGE_LOAD_ERROR:
                    listener.onPageLoadError();
                    break;
                case LANDING:
                    listener.onLanding();
                    break;
                case DEEP_LINK_OPENED:
                    listener.onDeepLinkOpened();
                    break;
                case BROWSER_OPENED:
                    listener.onBrowserOpened();
                    break;
                case BROWSER_CLOSED:
                    listener.onBrowserClosed();
                    break;
            }
        }
    }
}
