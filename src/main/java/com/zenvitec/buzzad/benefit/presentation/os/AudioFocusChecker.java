/*
 * Wraps the platform audio manager so a video can hold music-stream focus and react when another
 * app takes it. requestAudioFocus registers one system callback that sorts focus changes into the
 * listener's three methods, and abandonAudioFocus hands focus back. The two methods share
 * focusChangeListener: abandon must pass the same callback object that request registered.
 */
package com.zenvitec.buzzad.benefit.presentation.os;

import android.content.Context;
import android.media.AudioManager;

/**
 * Asks for the music stream's audio focus for a playing video and tells the listener when the
 * focus is ducked, lost or gained back.
 */
public class AudioFocusChecker {
    public interface AudioFocusListener {
        void onDuck();

        void onGain();

        void onLose();
    }

    public final AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener focusChangeListener;

    public AudioFocusChecker(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void requestAudioFocus(final AudioFocusListener listener) {
        // Dropping the earlier callback first keeps at most one request outstanding when this is
        // called twice.
        abandonAudioFocus();
        focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    listener.onDuck();
                } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    listener.onGain();
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    listener.onLose();
                }
            }
        };
        audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void abandonAudioFocus() {
        if (focusChangeListener != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
            // Clearing the field makes a repeated abandon do nothing.
            focusChangeListener = null;
        }
    }
}
