/*
 * Forwards go-to button taps to the video view's presenter. Taps that arrive while the presenter
 * is null are dropped.
 */
package app.video.listeners;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.video.VideoAdView;

public class GoToClickListener implements View.OnClickListener {

    public final VideoAdView view;

    public GoToClickListener(VideoAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (this.view.presenter != null) {
            this.view.presenter.onGoToButtonClicked();
        }
    }
}
