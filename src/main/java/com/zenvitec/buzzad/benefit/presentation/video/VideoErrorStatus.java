/*
 * Statuses passed to onError; VideoAdView turns each one into message text.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

/**
 * Why a video ad could not play or reward.
 */
public enum VideoErrorStatus {
    PLAY_ERROR_UNKNOWN,
    PLAY_ERROR_NETWORK_RECOVERABLE,
    PLAY_ERROR_NETWORK_UNRECOVERABLE,
    SERVER_ERROR,
    SERVER_ERROR_ALREADY_PARTICIPATED,
    NETWORK_ERROR
}
