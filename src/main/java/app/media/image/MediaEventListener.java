/*
 * Forwards video playback events to a media presenter: start, resume, pause, replay and landing
 * each call onClicked(false), while end and error do nothing.
 */
package app.media.image;

import com.zenvitec.buzzad.benefit.presentation.media.MediaPresenter;
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus;
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener;

public class MediaEventListener implements VideoEventListener {

    public final MediaPresenter presenter;

    public MediaEventListener(MediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVideoStarted() {
        this.presenter.onClicked(false);
    }

    /**
     * Neither the end of playback nor an error reaches the presenter, so it hears nothing when
     * playback stops by these routes.
     */
    @Override
    public void onVideoEnded() {
        // do nothing
    }

    @Override
    public void onError(VideoErrorStatus status, String message) {
        // do nothing
    }

    @Override
    public void onResume() {
        this.presenter.onClicked(false);
    }

    @Override
    public void onPause() {
        this.presenter.onClicked(false);
    }

    @Override
    public void onReplay() {
        this.presenter.onClicked(false);
    }

    @Override
    public void onLanding() {
        this.presenter.onClicked(false);
    }
}
