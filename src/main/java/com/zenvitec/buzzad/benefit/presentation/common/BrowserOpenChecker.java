/*
 * Tracks one landing's browser session. start registers the listener on BuzzAdBrowser, and
 * handleBrowserClosed removes that same instance, which is why it is built once and kept in a
 * field. The context is kept only to reach the browser again.
 */
package com.zenvitec.buzzad.benefit.presentation.common;

import android.content.Context;

import com.zenvitec.buzzad.browser.BuzzAdBrowser;

import app.browser.tracking.BrowserCloseListener;

/**
 * Whether the in-app browser opened for a launched landing: its listener notes the open, and
 * stops listening once the browser closes.
 */
public class BrowserOpenChecker {
    public final Context context;
    public final BuzzAdBrowser.OnBrowserEventListener browserEventListener = new BrowserCloseListener(this);
    public boolean browserOpened;

    public BrowserOpenChecker(Context context) {
        this.context = context;
    }

    public void start() {
        BuzzAdBrowser.getInstance(context).addBrowserEventListener(browserEventListener);
    }

    public static void handleBrowserClosed(BrowserOpenChecker checker) {
        BuzzAdBrowser.getInstance(checker.context).removeBrowserEventListener(checker.browserEventListener);
    }
}
