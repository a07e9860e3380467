/*
 * On tap, shows the activity's loading view first and then starts landing through its landing
 * helper.
 */
package app.video.listeners;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.video.VideoLandingActivity;

public class LandingClickListener implements View.OnClickListener {

    public final VideoLandingActivity activity;

    public LandingClickListener(VideoLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loadingView.showLoading();
        this.activity.landingHelper.landing();
    }
}
