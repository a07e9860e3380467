package com.zenvitec.adnadloader.adfit;

import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency-injection factory that builds a new AdFitAdLoader on every get().
 */
public final class AdFitAdLoader_Factory implements Factory<AdFitAdLoader> {
    public final Provider<AdFitNativeAdLoader> loaderProvider;
    public final Provider<AdFitNativeAdRequest> requestProvider;

    /**
     * Argument order is request, then loader, the same as in newInstance and the AdFitAdLoader
     * constructor.
     */
    public AdFitAdLoader_Factory(Provider<AdFitNativeAdRequest> requestProvider, Provider<AdFitNativeAdLoader> loaderProvider) {
        this.requestProvider = requestProvider;
        this.loaderProvider = loaderProvider;
    }

    public static AdFitAdLoader_Factory create(Provider<AdFitNativeAdRequest> adFitNativeAdRequestProvider, Provider<AdFitNativeAdLoader> adFitNativeAdLoaderProvider) {
        return new AdFitAdLoader_Factory(adFitNativeAdRequestProvider, adFitNativeAdLoaderProvider);
    }

    /**
     * Builds a loader directly from instances, without going through providers.
     */
    public static AdFitAdLoader newInstance(AdFitNativeAdRequest adFitNativeAdRequest, AdFitNativeAdLoader adFitNativeAdLoader) {
        return new AdFitAdLoader(adFitNativeAdRequest, adFitNativeAdLoader);
    }

    @Override
    public AdFitAdLoader get() {
        // The providers are queried each time, so the loader holds whatever they return at that
        // moment.
        return newInstance(requestProvider.get(), loaderProvider.get());
    }
}
