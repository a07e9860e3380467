/*
 * Immutable description of a landing, made only through Builder because the constructor is
 * package-private. The builder's constructor requires the URI; ad and unit id stay null unless
 * set.
 */
package com.zenvitec.buzzad.benefit.presentation;

import android.net.Uri;

import com.zenvitec.buzzad.benefit.core.models.Ad;

/**
 * What to open: the landing address and, for an ad, the ad and its unit.
 */
public final class LaunchInfo {
    private final Uri uri;
    private final Ad ad;
    private final String unitId;

    LaunchInfo(Builder builder) {
        this.uri = builder.uri;
        this.ad = builder.ad;
        this.unitId = builder.unitId;
    }

    public Uri getUri() {
        return uri;
    }

    public Ad getAd() {
        return ad;
    }

    public String getUnitId() {
        return unitId;
    }

    public static final class Builder {
        /**
         * Package-private so LaunchInfo's constructor can read the builder's fields directly.
         */
        final Uri uri;
        Ad ad;
        String unitId;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder ad(Ad ad) {
            this.ad = ad;
            return this;
        }

        public Builder unitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public LaunchInfo build() {
            return new LaunchInfo(this);
        }
    }
}
