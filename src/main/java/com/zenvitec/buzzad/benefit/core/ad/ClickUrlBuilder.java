/*
 * Extends an existing click URL, keeping its query and appending ad_id, package_name,
 * unit_device_token and device_id in the order the methods are called. build renders the result as
 * a string.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import android.net.Uri;

import com.zenvitec.buzzad.benefit.core.models.Ad;

/**
 * An ad's click URL with the ad and the user's device appended as query parameters.
 */
public class ClickUrlBuilder {
    public final Uri.Builder builder;

    public ClickUrlBuilder(String clickUrl) {
        // The builder starts from the parsed URL, so parameters already present stay, and a name
        // added again appears twice.
        this.builder = Uri.parse(clickUrl).buildUpon();
    }

    public ClickUrlBuilder ad(Ad ad) {
        // The numeric ad id as a decimal string.
        builder.appendQueryParameter("ad_id", String.valueOf(ad.getId()));
        return this;
    }

    public ClickUrlBuilder packageName(String packageName) {
        builder.appendQueryParameter("package_name", packageName);
        return this;
    }

    /**
     * A null token is left out.
     */
    public ClickUrlBuilder unitDeviceToken(String unitDeviceToken) {
        if (unitDeviceToken != null) {
            builder.appendQueryParameter("unit_device_token", unitDeviceToken);
        }
        return this;
    }

    public ClickUrlBuilder deviceId(int deviceId) {
        // Sent even when the id is 0.
        builder.appendQueryParameter("device_id", String.valueOf(deviceId));
        return this;
    }

    public String build() {
        return builder.build().toString();
    }
}
