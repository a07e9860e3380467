// Stand-in for the Kakao AdFit SDK (not served here): a native ad request.
package com.kakao.adfit.ads.na;

public final class AdFitNativeAdRequest {
    AdFitNativeAdRequest() {
    }

    public static final class Builder {
        public AdFitNativeAdRequest build() {
            return new AdFitNativeAdRequest();
        }
    }
}
