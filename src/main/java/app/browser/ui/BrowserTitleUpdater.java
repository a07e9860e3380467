/*
 * Sets the activity's title each time an observed LandingInfo value arrives. It uses the
 * activity's custom title if there is one, and otherwise the landing URL read back from the view
 * model; a null value leaves the title unchanged.
 */
package app.browser.ui;

import com.zenvitec.buzzad.browser.BuzzAdBrowserActivity;
import com.zenvitec.buzzad.browser.LandingInfo;

import androidx.lifecycle.Observer;

public class BrowserTitleUpdater implements Observer {
    public final BuzzAdBrowserActivity activity;

    public BrowserTitleUpdater(BuzzAdBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LandingInfo landingInfo = (LandingInfo) o;
        if (landingInfo != null) {
            String title = BuzzAdBrowserActivity.getCustomTitle(activity);
            // Falls back to the landing URL when no title is set
            if (title == null && activity.viewModel.getLandingInfo().getValue() != null) {
                title = activity.viewModel.getLandingInfo().getValue().getLandingUrl();
            }
            // Runs even when both sources are null, in which case the title is set to null.
            activity.setTitle(title);
        }
    }
}
