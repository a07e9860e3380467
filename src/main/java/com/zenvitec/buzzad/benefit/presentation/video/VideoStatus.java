/*
 * Plain mutable fields with no checks. hasError() is true whenever errorStatus is set, whatever
 * layoutStatus says.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import com.zenvitec.buzzad.benefit.presentation.video.exoplayer.VideoPlayerView;

/**
 * A video ad's playback state kept on its NativeAd, so that a later presenter picks it up.
 */
public class VideoStatus {
    public boolean pausedByUser;
    public boolean muted;
    public long playbackPosition;
    public VideoPlayerView.VideoLayoutStatus layoutStatus;
    public VideoErrorStatus errorStatus;

    public boolean hasError() {
        return errorStatus != null;
    }
}
