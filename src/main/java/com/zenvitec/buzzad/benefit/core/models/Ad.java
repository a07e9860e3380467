/*
 * Gson model of one served ad. Its creative is read through CreativeDeserializer, so it may be a
 * plain, video or SDK creative. The text getters read through the creative, getReward adds the two
 * reward fields, isActionType classifies revenue_type through AdRevenueType, and getEvent searches
 * events by type name.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.JsonAdapter;
import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An ad as served by the ad server.
 */
public final class Ad {
    @SerializedName("id")
    public long id;
    /**
     * Kept as the raw string, so unknown types still parse and simply count as non-action types.
     */
    @SerializedName("revenue_type")
    public String revenueType;
    @SerializedName("creative")
    @JsonAdapter(CreativeVideo.CreativeDeserializer.class)
    public Creative creative;
    @SerializedName("impression_urls")
    public List<String> impressionUrls;
    @SerializedName("click_beacons")
    public List<String> clickBeacons;
    @SerializedName("action_reward")
    public int actionReward;
    @SerializedName("landing_reward")
    public int landingReward;
    @SerializedName("events")
    public List<Event> events;
    @SerializedName("product")
    public Product product;

    public long getId() {
        return id;
    }

    public String getRevenueType() {
        return revenueType;
    }

    public Creative getCreative() {
        return creative;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public List<String> getClickBeacons() {
        return clickBeacons;
    }

    public int getActionReward() {
        return actionReward;
    }

    public int getLandingReward() {
        return landingReward;
    }

    public String getDescription() {
        // This and the following text getters return null when the reply had no creative.
        return creative == null ? null : creative.getDescription();
    }

    public String getTitle() {
        return creative == null ? null : creative.getTitle();
    }

    public String getIconUrl() {
        return creative == null ? null : creative.getIconUrl();
    }

    public String getCallToAction() {
        return creative == null ? null : creative.getCallToAction();
    }

    /**
     * The whole reward of the ad: its action and landing rewards.
     */
    public int getReward() {
        // Action 50 and landing 10 give 60; a missing field counts as 0.
        return actionReward + landingReward;
    }

    public boolean isActionType() {
        return AdRevenueType.Companion.isActionType(revenueType);
    }

    public Product getProduct() {
        return product;
    }

    /**
     * The ad's event of the given type, or null.
     */
    public Event getEvent(Event.Type type) {
        if (events != null) {
            for (Event event : events) {
                // Compares the constant's exact name, so unlike the revenue type lookup, case
                // matters here. The first match wins.
                if (type.name().equals(event.getType())) {
                    return event;
                }
            }
        }
        return null;
    }
}
