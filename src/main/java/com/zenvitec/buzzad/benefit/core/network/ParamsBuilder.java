/*
 * Callers add keys one at a time into one map, either with a given value or, through the
 * one-argument add, with a value read from the device. Then they call compact to drop null or
 * empty values and build to take a copy. Adding a key again overwrites its earlier value. Keys
 * that deviceValue does not handle, such as Size or UnitId, get null from the one-argument add,
 * and compact removes them.
 */
package com.zenvitec.buzzad.benefit.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds the query parameters of an ad request. Keys without a value are filled from the device;
 * {@link #compact()} drops the ones that stay empty.
 */
public final class ParamsBuilder {
    /**
     * Each constant carries the query parameter name, and the map is keyed by that string rather
     * than by the enum.
     */
    public enum Key {
        Anonymous("anonymous"), Size("size"), OsVersion("os_version"), UserAgent("user_agent"),
        AppId("app_id"), UnitId("unit_id"), SdkVersion("sdk_version"), Locale("locale"),
        TimeZone("timezone"), DeviceName("device_name"), Types("types"), MccMnc("mcc_mnc"),
        NetworkType("network_type"), RevenueTypes("revenue_types"), CpsCategory("cps_category"),
        UserId("user_id"), Ifa("ifa"), SessionKey("session_key"), UserDeviceId("user_device_id"),
        PagingKey("paging_key");

        public final String value;

        Key(String value) {
            this.value = value;
        }
    }

    public final Context context;
    /**
     * Holds null values until compact runs, so calling build first can return null entries.
     */
    public final Map<String, String> params = new HashMap<>();

    public ParamsBuilder(Context context) {
        this.context = context;
    }

    public ParamsBuilder add(Key key, String value) {
        params.put(key.value, value);
        return this;
    }

    public ParamsBuilder add(Key key) {
        return add(key, deviceValue(key));
    }

    /**
     * A null profile adds nothing. Otherwise user id, ad id and session key are put even when
     * null, and compact removes those later. A device id of 0 is never put by this method.
     */
    public ParamsBuilder userProfile(UserProfile userProfile) {
        if (userProfile != null) {
            add(Key.UserId, userProfile.getUserId());
            add(Key.Ifa, userProfile.getAdId());
            add(Key.SessionKey, userProfile.getSessionKey());
            if (userProfile.getUserDeviceId() != 0) {
                add(Key.UserDeviceId, String.valueOf(userProfile.getUserDeviceId()));
            }
        }
        return this;
    }

    public ParamsBuilder pagingKey(String pagingKey) {
        return add(Key.PagingKey, pagingKey);
    }

    public ParamsBuilder compact() {
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            String value = iterator.next().getValue();
            if (value == null || value.isEmpty()) {
                iterator.remove();
            }
        }
        return this;
    }

    public Map<String, String> build() {
        // Returns a copy, so later adds to this builder leave a map already handed out unchanged.
        return new HashMap<>(params);
    }

    private String deviceValue(Key key) {
        // OsVersion is the API level number, such as "30", and Locale has the form "en_US".
        switch (key) {
            case OsVersion:
                return String.valueOf(Build.VERSION.SDK_INT);
            case UserAgent:
                return System.getProperty("http.agent");
            case SdkVersion:
                return BuzzAdBenefit.SDK_VERSION;
            case Locale:
                return java.util.Locale.getDefault().toString();
            case TimeZone:
                return java.util.TimeZone.getDefault().getID();
            case DeviceName:
                return Build.MODEL;
            case MccMnc:
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getNetworkOperator gives the MCC and MNC digits of the registered network, or an
                // empty string when there is none, and compact then removes it.
                return telephony != null ? telephony.getNetworkOperator() : null;
            case NetworkType:
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // With no active network, or no ConnectivityManager, the type is null and compact
                // drops it.
                NetworkInfo info = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
                return info != null ? info.getTypeName() : null;
            // Keys without a device value must be given one through add(key, value), or compact
            // removes them.
            default:
                return null;
        }
    }
}
