/*
 * Gson model of an ad's creative and the base class of CreativeVideo and CreativeSdk;
 * CreativeDeserializer picks the class from the type field. Fields missing from the JSON stay
 * null.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * What an ad shows and where its click leads.
 */
public class Creative {
    /**
     * CreativeDeserializer branches on this value: "VIDEO", "SDK" or "SDK_BANNER" pick a subclass,
     * and anything else stays a Creative.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("call_to_action")
    public String callToAction;
    @SerializedName("click_url")
    public String clickUrl;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
