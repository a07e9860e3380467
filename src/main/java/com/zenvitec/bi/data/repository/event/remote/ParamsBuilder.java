/*
 * Builds the map of device fields for an event upload, reading Build each time build is called.
 */
package com.zenvitec.bi.data.repository.event.remote;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The device fields sent with every event upload.
 */
public final class ParamsBuilder {
    public final String version;

    /**
     * The version is kept only for getVersion and is not put into the map.
     */
    public ParamsBuilder(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Object> build() {
        Map<String, Object> params = new HashMap<>();
        // SDK_INT is an integer API level, not a release name.
        params.put("os_version", Build.VERSION.SDK_INT);
        params.put("device_name", Build.MODEL);
        return params;
    }
}
