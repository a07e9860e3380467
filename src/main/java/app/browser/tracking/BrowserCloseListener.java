/*
 * Bridges browser events to one BrowserOpenChecker. Opening sets the checker's browserOpened flag
 * directly, and closing passes the same checker to the static handleBrowserClosed.
 */
package app.browser.tracking;

import com.zenvitec.buzzad.benefit.presentation.common.BrowserOpenChecker;
import com.zenvitec.buzzad.browser.BuzzAdBrowser;

public class BrowserCloseListener extends BuzzAdBrowser.OnBrowserEventListener {
    public final BrowserOpenChecker checker;

    public BrowserCloseListener(BrowserOpenChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onBrowserClosed() {
        BrowserOpenChecker.handleBrowserClosed(checker);
    }

    @Override
    public void onBrowserOpened() {
        checker.browserOpened = true;
    }
}
