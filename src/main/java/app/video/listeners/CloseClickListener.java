/*
 * Click handler that closes the video landing activity through its static close method, passing
 * true.
 */
package app.video.listeners;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.video.VideoLandingActivity;

public class CloseClickListener implements View.OnClickListener {

    public final VideoLandingActivity activity;

    public CloseClickListener(VideoLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoLandingActivity.close(this.activity, true);
    }
}
