/*
 * Shows a video ad's overlay from two intent extras that createIntent writes and onCreate reads:
 * the display type's name and the landing URL. onCreate locks orientation and loads the URL in the
 * web view only for PORTRAIT_WITH_LANDINGPAGE, then wires the back, close and go-to buttons to
 * listener classes. Every exit goes through the static close, which sets RESULT_OK for a user
 * choice and RESULT_CANCELED otherwise. LandingHelper opens the URL externally and closes as a
 * user choice, while back walks the web view's history first.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zenvitec.buzzad.benefit.base.R;

import app.video.listeners.BackClickListener;
import app.video.listeners.CloseClickListener;
import app.video.listeners.LandingClickListener;
import app.video.listeners.LandingWebViewClient;

/**
 * The full-screen overlay of a video ad: portrait or landscape, with the landing page shown in
 * it for PORTRAIT_WITH_LANDINGPAGE, and a go-to button that opens the landing page outside.
 */
public class VideoLandingActivity extends Activity {
    public enum OverlayDisplayType {
        PORTRAIT_FULLSCREEN,
        PORTRAIT_WITH_LANDINGPAGE,
        LANDSCAPE_FULLSCREEN
    }

    /**
     * The display type travels as its enum name, so onCreate's valueOf needs a name written by
     * createIntent.
     */
    public static final String EXTRA_DISPLAY_TYPE = "com.zenvitec.buzzad.benefit.presentation.video.EXTRA_DISPLAY_TYPE";
    public static final String EXTRA_LANDING_URL = "com.zenvitec.buzzad.benefit.presentation.video.EXTRA_LANDING_URL";

    /** The loading spinner over the page. */
    public static final class LoadingView {
        public final View view;

        LoadingView(View view) {
            this.view = view;
        }

        public void showLoading() {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Opens the landing page outside the overlay and closes it. */
    public static final class LandingHelper {
        public final VideoLandingActivity activity;

        LandingHelper(VideoLandingActivity activity) {
            this.activity = activity;
        }

        public void landing() {
            // With no URL nothing is opened, yet the overlay still closes as the user's choice.
            if (activity.landingUrl != null) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.landingUrl)));
            }
            close(activity, true);
        }
    }

    public String landingUrl;
    public WebView webView;
    public LoadingView loadingView;
    public LandingHelper landingHelper;

    public static Intent createIntent(Context context, OverlayDisplayType overlayDisplayType, String landingUrl) {
        // NEW_TASK lets a non-activity context start the overlay; a null landingUrl is stored as
        // null.
        return new Intent(context, VideoLandingActivity.class)
                .putExtra(EXTRA_DISPLAY_TYPE, overlayDisplayType.name())
                .putExtra(EXTRA_LANDING_URL, landingUrl)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Finishes the overlay; the result tells whether it closed by the user's choice.
     */
    public static void close(Activity activity, boolean closedByUser) {
        // Example: the go-to path passes true and gives RESULT_OK, and back with no page history
        // passes false and gives RESULT_CANCELED.
        activity.setResult(closedByUser ? RESULT_OK : RESULT_CANCELED);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or unknown display-type extra makes valueOf throw, so the activity must be
        // started with an intent from createIntent.
        OverlayDisplayType displayType = OverlayDisplayType.valueOf(getIntent().getStringExtra(EXTRA_DISPLAY_TYPE));
        landingUrl = getIntent().getStringExtra(EXTRA_LANDING_URL);
        // Only LANDSCAPE_FULLSCREEN turns landscape; both portrait types lock portrait.
        setRequestedOrientation(displayType == OverlayDisplayType.LANDSCAPE_FULLSCREEN
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view must be set before the findViewById calls below.
        setContentView(R.layout.bz_activity_video_landing);
        loadingView = new LoadingView(findViewById(R.id.bz_video_landing_loading));
        landingHelper = new LandingHelper(this);
        webView = findViewById(R.id.bz_video_landing_web);
        // Setting the client before loadUrl sends the first load through it as well.
        webView.setWebViewClient(new LandingWebViewClient(this));
        // Example: PORTRAIT_FULLSCREEN, or PORTRAIT_WITH_LANDINGPAGE with no URL, hides the web
        // view. Its history then stays empty, so back closes at once.
        if (displayType == OverlayDisplayType.PORTRAIT_WITH_LANDINGPAGE && landingUrl != null) {
            webView.loadUrl(landingUrl);
        } else {
            webView.setVisibility(View.GONE);
        }
        findViewById(R.id.bz_video_landing_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.bz_video_landing_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.bz_video_landing_go_to).setOnClickListener(new LandingClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Closing here counts as not the user's choice and happens only when no page history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close(this, false);
        }
    }
}
