/*
 * Holds the settings the SDK starts with. The Builder gathers feature configs and per-unit
 * configs, and build adds the app id and server address from the manifest meta-data.
 */
package com.zenvitec.buzzad.benefit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The settings BuzzAdBenefit is initialised with. The app id and the server address are read from
 * the application's manifest meta-data; features add their own configs through the builder.
 */
public final class BuzzAdBenefitConfig {
    /**
     * The manifest meta-data key for the app id.
     */
    public static final String META_APP_ID = "com.zenvitec.buzzad.benefit.APP_ID";
    /**
     * The manifest meta-data key for the server address, which becomes the core's base URL.
     */
    public static final String META_SERVER_URL = "com.zenvitec.buzzad.benefit.SERVER_URL";

    public final String appId;
    public final String serverUrl;
    public final List<FeatureConfig> featureConfigs;
    /** per unit id, the config of the screen the unit is shown on (e.g. a FeedConfig) */
    public final Map<String, Object> unitConfigs;

    BuzzAdBenefitConfig(String appId, String serverUrl, List<FeatureConfig> featureConfigs, Map<String, Object> unitConfigs) {
        this.appId = appId;
        this.serverUrl = serverUrl;
        // These are unmodifiable views of the builder's own list and map, so anything the builder
        // adds after build also shows up here.
        this.featureConfigs = Collections.unmodifiableList(featureConfigs);
        this.unitConfigs = Collections.unmodifiableMap(unitConfigs);
    }

    /**
     * The unit's config if one of the given type was added, else null.
     */
    public <T> T getUnitConfig(String unitId, Class<T> configClass) {
        Object unitConfig = unitConfigs.get(unitId);
        // A missing unit, or a config of another type, gives null instead of a ClassCastException.
        // Asking for a FeedConfig when a different class was added returns null.
        return configClass.isInstance(unitConfig) ? configClass.cast(unitConfig) : null;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        public final Context context;
        public final List<FeatureConfig> featureConfigs = new ArrayList<>();
        public final Map<String, Object> unitConfigs = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addFeatureConfig(FeatureConfig featureConfig) {
            featureConfigs.add(featureConfig);
            return this;
        }

        public Builder addUnitConfig(String unitId, Object unitConfig) {
            // Adding the same unit id again replaces its earlier config.
            unitConfigs.put(unitId, unitConfig);
            return this;
        }

        /**
         * Reads the app id and the server address from the manifest meta-data; a missing entry
         * stays null.
         */
        public BuzzAdBenefitConfig build() {
            Bundle metaData = null;
            try {
                // GET_META_DATA is needed, or info.metaData is not filled in.
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                metaData = info.metaData;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // metaData is null when the manifest has no meta-data at all. Bundle.getString also
            // returns null for an entry that is not a String.
            String appId = metaData != null ? metaData.getString(META_APP_ID) : null;
            String serverUrl = metaData != null ? metaData.getString(META_SERVER_URL) : null;
            return new BuzzAdBenefitConfig(appId, serverUrl, featureConfigs, unitConfigs);
        }
    }
}
