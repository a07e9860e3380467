/*
 * Opens every landing page in BuzzAdBrowser. The two shorter overloads fill their missing
 * arguments with null and end in the last one. That overload turns the LaunchInfo into a
 * LandingInfo and opens it with the given JavaScript interface classes, which may be null.
 */
package com.zenvitec.buzzad.benefit.presentation;

import android.content.Context;

import com.zenvitec.buzzad.browser.BuzzAdBrowser;
import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface;
import com.zenvitec.buzzad.browser.LandingInfo;

import java.util.List;

/**
 * The default launcher: opens the landing page in the SDK's browser, titled with the ad's title
 * and timed by the ad's landing event.
 */
public final class BrowserLauncher implements Launcher {
    @Override
    public void launch(Context context, LaunchInfo launchInfo) {
        launch(context, launchInfo, null);
    }

    @Override
    public void launch(Context context, LaunchInfo launchInfo, LauncherEventListener launcherEventListener) {
        launch(context, launchInfo, launcherEventListener, null);
    }

    @Override
    public void launch(Context context, LaunchInfo launchInfo, LauncherEventListener launcherEventListener,
                       List<Class<? extends BuzzAdJavascriptInterface>> javascriptInterfaceClazzList) {
        BuzzAdBrowser.getInstance(context).open(context, LandingInfo.from(launchInfo), javascriptInterfaceClazzList);
    }
}
