/*
 * A FrameLayout whose only child is a TextureView that fills it. setPlayer points a player's video
 * output at that texture, and getAdViewGroup hands the whole layout to the player's ad handling,
 * so ad overlays are added above the picture.
 */
package com.zenvitec.buzzad.benefit.presentation.video.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AdViewProvider;

/**
 * The surface a video ad's player draws on; ad overlays of the media source go on top of it.
 */
public class VideoPlayerView extends FrameLayout implements AdViewProvider {
    public enum VideoLayoutStatus {
        Controller,
        Ended,
        Error
    }

    public final TextureView textureView;
    public SimpleExoPlayer player;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Moves the picture from the previous player, if any, to this one; null leaves the view empty.
     */
    public void setPlayer(SimpleExoPlayer player) {
        // Clearing first stops the previous player from drawing into this texture.
        if (this.player != null) {
            this.player.clearVideoTextureView(textureView);
        }
        this.player = player;
        // Passing the same player again clears it and attaches it once more, so it still draws
        // here.
        if (player != null) {
            player.setVideoTextureView(textureView);
        }
    }

    @Override
    public ViewGroup getAdViewGroup() {
        return this;
    }
}
