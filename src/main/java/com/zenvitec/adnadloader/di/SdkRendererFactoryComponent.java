/*
 * The contract for one placement's renderer loaders, each returned as a Single, plus a Factory
 * that binds a Context and the load data.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkRenderer;

import io.reactivex.Single;

/**
 * The renderer loaders of one ad-network placement.
 */
public interface SdkRendererFactoryComponent {
    Single<SdkRenderer> getAdFitRenderer();

    Single<SdkRenderer> getOutbrainRenderer();

    interface Factory {
        /**
         * DaggerSdkRendererFactoryComponent.factory() supplies this method as a constructor
         * reference.
         */
        SdkRendererFactoryComponent create(Context context, AdnAdLoadData adnAdLoadData);
    }
}
