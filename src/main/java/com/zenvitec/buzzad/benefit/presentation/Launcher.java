/*
 * Contract for opening a landing, with BrowserLauncher as the default; each overload adds an
 * argument, first an event listener, then JavaScript interface classes for the page.
 */
package com.zenvitec.buzzad.benefit.presentation;

import android.content.Context;

import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface;

import java.util.List;

/**
 * Opens the landing page of a clicked campaign.
 */
public interface Launcher {
    /**
     * Has no methods; it only marks a listener type.
     */
    interface LauncherEventListener {
    }

    void launch(Context context, LaunchInfo launchInfo);

    void launch(Context context, LaunchInfo launchInfo, LauncherEventListener launcherEventListener);

    void launch(Context context, LaunchInfo launchInfo, LauncherEventListener launcherEventListener,
                List<Class<? extends BuzzAdJavascriptInterface>> javascriptInterfaceClazzList);
}
