/*
 * Pauses the video presenter's player when a call starts, and asks it to try autoplay when the
 * call state returns to idle.
 */
package app.video.listeners;

import com.zenvitec.buzzad.benefit.presentation.os.CallingStateChecker;
import com.zenvitec.buzzad.benefit.presentation.video.VideoAdPresenter;

public class CallingStateListener implements CallingStateChecker.OnCallingStateChangedListener {

    public final VideoAdPresenter presenter;

    public CallingStateListener(VideoAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStateCalling() {
        this.presenter.pausePlayer();
    }

    @Override
    public void onStateIdle() {
        this.presenter.tryAutoplay();
    }
}
