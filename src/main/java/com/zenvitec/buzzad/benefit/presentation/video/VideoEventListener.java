/*
 * Callbacks the presenter sends to registered listeners; VideoAdView uses onVideoStarted, onError
 * and onReplay to show or hide its error text.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

/**
 * Hears what a video ad's playback does.
 */
public interface VideoEventListener {
    void onVideoStarted();

    void onVideoEnded();

    void onError(VideoErrorStatus status, String message);

    void onResume();

    void onPause();

    void onReplay();

    void onLanding();
}
