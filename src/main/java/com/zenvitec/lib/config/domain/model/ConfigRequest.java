/*
 * Immutable value holding the identifiers and device details sent with a config request. The main
 * constructor requires appId and osName and accepts null for every other field. The second
 * constructor picks defaults from a bit mask and then delegates to the main one, so the same null
 * checks still apply.
 */
package com.zenvitec.lib.config.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigRequest {
    public final Long accountId;
    public final String appId;
    public final String appVersion;
    public final String carrier;
    public final String ifa;
    public final String manufacturer;
    public final String osName;
    public final String osVersion;
    public final String sdkName;
    public final String sdkVersion;
    public final Long unitId;

    public final Long getAccountId() {
        return this.accountId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getCarrier() {
        return this.carrier;
    }

    public final String getIfa() {
        return this.ifa;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final String getOsName() {
        return this.osName;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final String getSdkName() {
        return this.sdkName;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final Long getUnitId() {
        return this.unitId;
    }

    /**
     * Parameter order differs from the field declaration order, and several neighbouring
     * parameters share the String or Long type, so a swapped argument still compiles but lands in
     * the wrong field.
     */
    public ConfigRequest(String appId, Long accountId, Long unitId, String ifa, String osName, String osVersion, String carrier, String sdkVersion, String sdkName, String manufacturer, String appVersion) {
        if (appId == null) {
            Intrinsics.checkNotNullParameter(null, "appId");
            throw null;
        } else if (osName != null) {
            this.appId = appId;
            this.accountId = accountId;
            this.unitId = unitId;
            this.ifa = ifa;
            this.osName = osName;
            this.osVersion = osVersion;
            this.carrier = carrier;
            this.sdkVersion = sdkVersion;
            this.sdkName = sdkName;
            this.manufacturer = manufacturer;
            this.appVersion = appVersion;
        } else {
            Intrinsics.checkNotNullParameter(null, "osName");
            throw null;
        }
    }

    // Default-argument constructor: each set bit in the mask replaces that argument with its default.
    public ConfigRequest(String appId, Long accountId, Long unitId, String ifa, String osName, String osVersion, String carrier, String sdkVersion, String sdkName, String manufacturer, String appVersion, int mask, DefaultConstructorMarker marker) {
        // appId is passed through unmasked because it has no default. Bits 2 through 1024 map to
        // the second through eleventh parameters; for example, mask 18 (2 + 16) gives a null
        // accountId and osName "Android" and keeps the other arguments. osName is the only
        // argument whose default is not null.
        this(appId,
                (mask & 2) != 0 ? null : accountId,
                (mask & 4) != 0 ? null : unitId,
                (mask & 8) != 0 ? null : ifa,
                (mask & 16) != 0 ? "Android" : osName,
                (mask & 32) != 0 ? null : osVersion,
                (mask & 64) != 0 ? null : carrier,
                (mask & 128) != 0 ? null : sdkVersion,
                (mask & 256) != 0 ? null : sdkName,
                (mask & 512) != 0 ? null : manufacturer,
                (mask & 1024) != 0 ? null : appVersion);
    }

}
