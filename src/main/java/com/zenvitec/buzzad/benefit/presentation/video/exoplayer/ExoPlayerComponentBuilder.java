/*
 * Holds the application context, so no activity is kept alive. Each buildExoPlayer() call makes a
 * fresh player with default settings, and the caller owns it.
 */
package com.zenvitec.buzzad.benefit.presentation.video.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Makes the player of a video ad.
 */
public class ExoPlayerComponentBuilder {
    public final Context context;

    public ExoPlayerComponentBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public SimpleExoPlayer buildExoPlayer() {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
