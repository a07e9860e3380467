/*
 * Wraps the metadata entity that VideoClickRequest parses from the click answer, and reads each
 * field through its own getter; only the minimum play time is computed here.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.zenvitec.lib.apiclient.feature.ad.VideoAdMetadataEntity;

/**
 * What the video click request answers for a video ad: how long it must play for the reward,
 * where its landing page is and where the reward postback goes.
 */
public class VideoAd {
    public final VideoAdMetadataEntity metadata;

    public VideoAd(VideoAdMetadataEntity metadata) {
        this.metadata = metadata;
    }

    /**
     * The minimum play time in seconds for a video of the given duration in milliseconds: the
     * "time" itself, or for type "PERCENT" that share of the duration, rounded up.
     */
    public int getMinimumTimeInSecond(long durationMillis) {
        if ("PERCENT".equals(metadata.getMinimumTime().getType())) {
            // Dividing by 100000 turns milliseconds into seconds and the percent into a fraction
            // in one step: a 30000 ms video at 33 gives ceil(9.9), which is 10 seconds.
            return (int) Math.ceil(durationMillis * metadata.getMinimumTime().getTime() / 100000.0);
        }
        // Any other type, a null one included, takes the time as seconds unchanged.
        return metadata.getMinimumTime().getTime();
    }

    public boolean isShowLandingPageOnOverlay() {
        return metadata.getShowLandingPageOnOverlay();
    }

    public String getLandingUrl() {
        return metadata.getFinalLandingBeacon();
    }

    public String getPostbackUrl() {
        return metadata.getPostbackUrl();
    }

    public String getSessionId() {
        return metadata.getSessionId();
    }
}
