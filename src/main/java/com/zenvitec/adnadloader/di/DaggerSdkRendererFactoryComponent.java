/*
 * Builds one placement's renderer loaders from a Context and an AdnAdLoadData. Both are captured
 * once in the constructor and read by each getter.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;
import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.adfit.AdFitAdLoader_Factory;

import io.reactivex.Single;

/**
 * Builds the renderer loaders of a placement: AdFit's native loader for the placement id. No
 * Outbrain renderer exists, so an Outbrain placement has no fill.
 */
public final class DaggerSdkRendererFactoryComponent implements SdkRendererFactoryComponent {
    private final Context context;
    private final AdnAdLoadData adnAdLoadData;

    DaggerSdkRendererFactoryComponent(Context context, AdnAdLoadData adnAdLoadData) {
        this.context = context;
        this.adnAdLoadData = adnAdLoadData;
    }

    public static SdkRendererFactoryComponent.Factory factory() {
        // A constructor reference that fits Factory.create(Context, AdnAdLoadData), so every
        // create call builds a new component.
        return DaggerSdkRendererFactoryComponent::new;
    }

    @Override
    public Single<SdkRenderer> getAdFitRenderer() {
        // Each call builds a new factory, request and loader. The placement id is read when the
        // loader supplier runs, not when this method is entered.
        return AdFitAdLoader_Factory.create(
                () -> new AdFitNativeAdRequest.Builder().build(),
                () -> AdFitNativeAdLoader.create(context, adnAdLoadData.getPlacementId())).get().createRenderer();
    }

    @Override
    public Single<SdkRenderer> getOutbrainRenderer() {
        // The message is built at call time, and every subscriber to the returned Single gets this
        // same IllegalStateException.
        return Single.error(new IllegalStateException("No Outbrain fill for " + adnAdLoadData.getPlacementId()));
    }
}
