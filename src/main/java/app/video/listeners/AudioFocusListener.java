/*
 * Maps audio focus changes onto the video presenter: ducking sets volume to 0.5, gaining focus
 * restores 1, and losing focus pauses the player. Gaining focus does not resume a paused player.
 */
package app.video.listeners;

import com.zenvitec.buzzad.benefit.presentation.os.AudioFocusChecker;
import com.zenvitec.buzzad.benefit.presentation.video.VideoAdPresenter;

public class AudioFocusListener implements AudioFocusChecker.AudioFocusListener {

    public final VideoAdPresenter presenter;

    public AudioFocusListener(VideoAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDuck() {
        this.presenter.setVolume(0.5f);
    }

    @Override
    public void onGain() {
        this.presenter.setVolume(1f);
    }

    @Override
    public void onLose() {
        this.presenter.pausePlayer();
    }
}
