package app.video.listeners;

import com.google.android.exoplayer2.C;
import com.zenvitec.buzzad.benefit.core.models.VideoAd;
import com.zenvitec.buzzad.benefit.core.video.VideoClickRequest;
import com.zenvitec.buzzad.benefit.presentation.video.VideoAdPresenter;

/**
 * Handles the server reply to a video click request, and both outcomes hide the loading view
 * first. On failure, the code and message go to the presenter's error handler and the player
 * pauses. On success, the player is prepared again with the presenter's media source, and the
 * reward view is hidden in some cases.
 */
public class VideoClickRequestListener implements VideoClickRequest.VideoClickRequestListener {

    public final VideoAdPresenter presenter;

    public VideoClickRequestListener(VideoAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        this.presenter.view.hideLoading();
        VideoAdPresenter.handleServerError(presenter, code, message);
        this.presenter.pausePlayer();
    }

    @Override
    public void onSuccess(VideoAd videoAd) {
        this.presenter.view.hideLoading();

        if (this.presenter.player != null) {
            // ExoPlayer's prepare with resetPosition and resetState both false keeps the current
            // playback position and state.
            this.presenter.player.prepare(this.presenter.mediaSource, false, false);
            long playerDuration = this.presenter.getPlayerDuration();
            int minRequiredDuration =
                    this.presenter.videoAd.getMinimumTimeInSecond(this.presenter.getPlayerDuration());
            // C.TIME_UNSET marks an unknown duration
            if (playerDuration == C.TIME_UNSET || minRequiredDuration <= 3) {
                this.presenter.view.hideRewardView();
            }
        }
    }
}
