/*
 * A creative filled at display time by an ad network's SDK. Gson reads the network and placement,
 * and loadSdkAd passes them to SdkRendererFactory to get a renderer.
 */
package com.zenvitec.buzzad.benefit.core.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.SdkRendererFactory;

import io.reactivex.Single;

/**
 * A creative filled by an ad network's SDK: the network and its placement.
 */
public class CreativeSdk extends Creative {
    /**
     * Gson maps the JSON string to the enum by constant name, and an unknown name leaves it null.
     */
    @SerializedName("adn_network")
    public AdnAdLoadData.AdnNetwork adnNetwork;
    @SerializedName("placement_id")
    public String placementId;

    public AdnAdLoadData.AdnNetwork getAdnNetwork() {
        return adnNetwork;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * The network's renderer for this placement; fails when that network's SDK is not in the app.
     */
    public Single<SdkRenderer> loadSdkAd(Context context) {
        // Makes a new factory and new load data on every call, so each call loads again.
        return new SdkRendererFactory().create(context, new AdnAdLoadData.Builder(adnNetwork, placementId).build());
    }
}
