/*
 * Immutable request settings made through its Builder. AdsLoader.load joins supportedTypes into a
 * comma list and passes count on as the page size.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import java.util.Arrays;
import java.util.List;

/**
 * What an {@link AdsLoader} asks for: the ad types and how many ads.
 */
public final class AdRequestConfig {
    public final List<AdType> supportedTypes;
    public final Integer count;

    AdRequestConfig(Builder builder) {
        this.supportedTypes = builder.supportedTypes;
        this.count = builder.count;
    }

    public static final class Builder {
        /**
         * Native and video ads are the default when supportedTypes is never called.
         */
        List<AdType> supportedTypes = Arrays.asList(AdType.NATIVE, AdType.VIDEO);
        /**
         * Stays null unless count is called, so the request then carries no size.
         */
        Integer count;

        public Builder supportedTypes(List<AdType> supportedTypes) {
            this.supportedTypes = supportedTypes;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public AdRequestConfig build() {
            return new AdRequestConfig(this);
        }
    }
}
