/*
 * Click handler that treats a tap on its view as a back press on the video landing activity.
 */
package app.video.listeners;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.video.VideoLandingActivity;

public class BackClickListener implements View.OnClickListener {

    public final VideoLandingActivity activity;

    public BackClickListener(VideoLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
