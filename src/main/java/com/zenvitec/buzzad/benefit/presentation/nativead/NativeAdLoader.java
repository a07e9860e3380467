/*
 * Wraps AdsLoader to request a single ad for one unit and turns the answer into exactly one
 * listener call. A non-empty result becomes a NativeAd, while an empty result or a load error
 * becomes onLoadError.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead;

import androidx.annotation.NonNull;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.network.ApiException;

import java.util.Collection;

/**
 * Loads one native ad of a unit; an empty answer is reported as an EMPTY_RESPONSE error.
 */
public final class NativeAdLoader {
    public interface OnAdLoadedListener {
        void onAdLoaded(@NonNull NativeAd nativeAd);

        void onLoadError(@NonNull AdError error);
    }

    private final String unitId;

    public NativeAdLoader(@NonNull String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(@NonNull final OnAdLoadedListener listener) {
        new AdsLoader(unitId).load(new AdsLoader.OnAdsLoadedListener() {
            @Override
            public void onAdsLoaded(Collection<Ad> ads) {
                // An empty collection is reported through onLoadError rather than passing no ad to
                // onAdLoaded.
                if (ads.isEmpty()) {
                    listener.onLoadError(new AdError(ApiException.ErrorType.EMPTY_RESPONSE));
                } else {
                    // If more than one ad arrives, only the one the collection's iterator yields
                    // first is used.
                    listener.onAdLoaded(new NativeAd(unitId, ads.iterator().next()));
                }
            }

            @Override
            public void onError(AdError error) {
                listener.onLoadError(error);
            }
        }, new AdRequestConfig.Builder().count(1).build());
    }
}
