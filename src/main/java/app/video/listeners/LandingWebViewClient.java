/*
 * Lets the WebView load http and https links itself and turns links with any other scheme into a
 * landing on the activity.
 */
package app.video.listeners;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvitec.buzzad.benefit.presentation.video.VideoLandingActivity;

public class LandingWebViewClient extends WebViewClient {

    public final VideoLandingActivity activity;

    public LandingWebViewClient(VideoLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A URL with no scheme fails both checks and also leads to landing. For example, a market:
        // link returns true, so the WebView does not load it.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }

        this.activity.loadingView.showLoading();
        this.activity.landingHelper.landing();
        return true;
    }
}
