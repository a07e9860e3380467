/*
 * Gson model of a rewarded user event. Ad.getEvent finds one by matching its type string against
 * Event.Type names, so only "LANDING" can be found that way.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Something the user does with an ad that the server rewards (LANDING: staying on the landing
 * page), with the URL that reports it.
 */
public final class Event {
    public enum Type {
        LANDING
    }

    @SerializedName("type")
    public String type;
    @SerializedName("tracking_url")
    public String trackingUrl;
    /** how long the user must stay, in milliseconds */
    @SerializedName("duration")
    public long duration;
    /**
     * Null when the JSON has no reward.
     */
    @SerializedName("reward")
    public Reward reward;

    public String getType() {
        return type;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public long getDuration() {
        return duration;
    }

    public Reward getReward() {
        return reward;
    }
}
