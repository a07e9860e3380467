/*
 * Supplies the concrete parts of a video presenter. The short constructor takes the request queue
 * and auth manager from the SDK core singleton. The long constructor builds the player builder,
 * network status, call-state and audio-focus helpers on one context and passes them, with the
 * shared play manager, to the parent class. This subclass only decides how the creative becomes an
 * ExoPlayer media source and which URL landing uses.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.CreativeVideo;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.os.AudioFocusChecker;
import com.zenvitec.buzzad.benefit.presentation.os.CallingStateChecker;
import com.zenvitec.buzzad.benefit.presentation.os.NetworkStatus;
import com.zenvitec.buzzad.benefit.presentation.video.exoplayer.ExoPlayerComponentBuilder;

/**
 * The presenter of a video creative: it plays the creative's video file and lands on the landing
 * URL of the video ad the click request returned. The SDK's request queue and session come from
 * BuzzAdBenefit.
 */
public class DefaultVideoAdPresenter extends VideoAdPresenter {
    public final Context context;

    public DefaultVideoAdPresenter(Context context, NativeAd nativeAd, CampaignInteractor campaignInteractor) {
        this(context, BuzzAdBenefit.getInstance().getCore(), nativeAd, campaignInteractor);
    }

    /**
     * Taking the core as a parameter lets a caller supply its own queue and auth manager instead
     * of the singleton's.
     */
    public DefaultVideoAdPresenter(Context context, BuzzAdBenefitCore core, NativeAd nativeAd, CampaignInteractor campaignInteractor) {
        super(context, core.getRequestQueue(), core.getAuthManager(), nativeAd, campaignInteractor,
                VideoPlayManager.getInstance(), new ExoPlayerComponentBuilder(context), new NetworkStatus(context),
                new CallingStateChecker(context), new AudioFocusChecker(context));
        // Kept so createMediaSource can build its data source factory on the same context.
        this.context = context;
    }

    /**
     * Null (which the presenter reports as a play error) for a creative without a video file.
     */
    @Override
    public MediaSource createMediaSource(AdViewProvider adViewProvider) {
        Creative creative = nativeAd.getAd().getCreative();
        // Example: an image creative, or a video creative with a null or empty URL, returns null
        // before any player object is made.
        if (!(creative instanceof CreativeVideo) || TextUtils.isEmpty(((CreativeVideo) creative).getVideoUrl())) {
            return null;
        }
        // The URL plays as a single progressive stream through ExoPlayer's default data source,
        // which reads both network and local URIs.
        return new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context))
                .createMediaSource(MediaItem.fromUri(((CreativeVideo) creative).getVideoUrl()));
    }

    @Override
    public String getLandingUrl() {
        // Gives null while the parent's videoAd is not yet set.
        return videoAd == null ? null : videoAd.getLandingUrl();
    }
}
