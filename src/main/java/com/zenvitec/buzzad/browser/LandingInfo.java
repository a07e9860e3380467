/*
 * Immutable and Serializable, so it can travel in intent extras and fragment arguments. from()
 * builds it from an ad launch and decides whether a landing timer applies.
 */
package com.zenvitec.buzzad.browser;

import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Event;
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;

import java.io.Serializable;

/**
 * What the browser shows: the landing address, a title, and how long the user must stay for the
 * landing reward (0: no landing timer).
 */
public final class LandingInfo implements Serializable {
    private final String landingUrl;
    private final String title;
    private final long landingDurationMillis;

    public LandingInfo(String landingUrl, String title, long landingDurationMillis) {
        this.landingUrl = landingUrl;
        this.title = title;
        this.landingDurationMillis = landingDurationMillis;
    }

    /**
     * The ad's title, and its landing event's stay while the landing reward is still open.
     */
    public static LandingInfo from(LaunchInfo launchInfo) {
        Ad ad = launchInfo.getAd();
        // Without an ad there is nothing to reward, so the result has only the address: no title
        // and no timer.
        if (ad == null) {
            return new LandingInfo(launchInfo.getUri().toString(), null, 0);
        }
        Event landingEvent = ad.getEvent(Event.Type.LANDING);
        // A timer applies only while the landing event exists and its reward has not yet been
        // given. Example: a duration of 10000 with an unrewarded reward gives a 10000 ms target;
        // once rewarded, or with no reward, the target is 0.
        long duration = landingEvent != null && landingEvent.getReward() != null && !landingEvent.getReward().isRewarded()
                ? landingEvent.getDuration() : 0;
        return new LandingInfo(launchInfo.getUri().toString(), ad.getCreative().getTitle(), duration);
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getTitle() {
        return title;
    }

    public long getLandingDurationMillis() {
        return landingDurationMillis;
    }
}
