/*
 * A lazily made singleton keeps the event listeners. open() packs the landing info, its title and
 * the JavaScript interface class names into an intent for BuzzAdBrowserActivity, while
 * getFragment() builds the fragment directly. BuzzAdBrowserEventManager later reads the listeners
 * through getListeners() and calls them as the screen reports page loads, landing, deep links, and
 * opening or closing.
 */
package com.zenvitec.buzzad.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's in-app browser: opens landing pages and tells its listeners what happens there.
 */
public final class BuzzAdBrowser {
    /**
     * What the browser reports; each method does nothing unless overridden.
     */
    public abstract static class OnBrowserEventListener {
        public void onPageLoaded(String targetUrl) {
        }

        public void onPageLoadError() {
        }

        public void onLanding() {
        }

        public void onDeepLinkOpened() {
        }

        public void onBrowserClosed() {
        }

        public void onBrowserOpened() {
        }
    }

    /**
     * Made on the first getInstance call and kept for the life of the process. getInstance is
     * synchronized, so two threads cannot make two instances.
     */
    static BuzzAdBrowser instance;

    final List<OnBrowserEventListener> listeners = new ArrayList<>();

    public static synchronized BuzzAdBrowser getInstance(Context context) {
        if (instance == null) {
            instance = new BuzzAdBrowser();
        }
        return instance;
    }

    public synchronized void addBrowserEventListener(OnBrowserEventListener listener) {
        // null and duplicates (by equals) are ignored, so each listener hears each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeBrowserEventListener(OnBrowserEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns a copy, so dispatch walks a stable list while listeners are being added or removed.
     */
    synchronized List<OnBrowserEventListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    /**
     * Opens the landing page in {@link BuzzAdBrowserActivity}.
     */
    public void open(Context context, LandingInfo landingInfo,
                     List<Class<? extends BuzzAdJavascriptInterface>> javascriptInterfaceClazzList) {
        Intent intent = new Intent(context, BuzzAdBrowserActivity.class)
                .putExtra(BuzzAdBrowserActivity.EXTRA_LANDING_INFO, landingInfo)
                .putExtra(BuzzAdBrowserActivity.EXTRA_TITLE, landingInfo.getTitle());
        // Classes travel as names because the fragment rebuilds each interface from its name with
        // reflection.
        if (javascriptInterfaceClazzList != null) {
            ArrayList<String> names = new ArrayList<>();
            for (Class<? extends BuzzAdJavascriptInterface> clazz : javascriptInterfaceClazzList) {
                names.add(clazz.getName());
            }
            intent.putStringArrayListExtra(BuzzAdBrowserFragment.ARG_JAVASCRIPT_INTERFACES, names);
        }
        // Android refuses to start an activity from a context that is not an activity unless the
        // intent asks for a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The browser as a fragment, for a screen of its own (no landing timer).
     */
    public Fragment getFragment(String url) {
        return BuzzAdBrowserFragment.newInstance(new LandingInfo(url, null, 0), null);
    }
}
