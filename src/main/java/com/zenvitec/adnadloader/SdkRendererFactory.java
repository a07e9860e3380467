package com.zenvitec.adnadloader;

import android.content.Context;

import com.zenvitec.adnadloader.di.DaggerSdkRendererFactoryComponent;
import com.zenvitec.adnadloader.di.SdkRendererFactoryComponent;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

public final class SdkRendererFactory {

    public final String tag = "SdkRendererFactory";

    /**
     * Always returns a Single and never null; an unsupported type, a missing SDK or a thrown
     * Throwable all give the failing fallback.
     */
    public final Single<SdkRenderer> create(Context context, AdnAdLoadData adnAdLoadData) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (adnAdLoadData == null) {
            Intrinsics.checkNotNullParameter(null, "adnAdLoadData");
            throw null;
        }

        // The component is built on every call, even when the SDK check later fails.
        SdkRendererFactoryComponent component = DaggerSdkRendererFactoryComponent.factory().create(context, adnAdLoadData);

        try {
            switch (adnAdLoadData.getType()) {
                case ADFIT_NATIVE:
                    if (new SdkIntegrationChecker().hasAdFitIntegrated()) {
                        return component.getAdFitRenderer();
                    }
                    break;
                case OUTBRAIN:
                    if (new SdkIntegrationChecker().hasOutbrainIntegrated()) {
                        return component.getOutbrainRenderer();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            // Handles NoClassDefFoundError or ClassNotFoundException thrown when the specific ADN
            // SDK library is not included in the client project.
            // It also catches exceptions thrown in the SDK.
            BuzzLog.Companion.w(tag, adnAdLoadData.getType() + " library error: " + e);
        }

        // Fallback for every path that did not return a renderer above.
        return Single.create(new NotIntegratedEmitter(adnAdLoadData));
    }

    // Fails the subscriber because the requested network's SDK is not available.
    private static final class NotIntegratedEmitter implements SingleOnSubscribe<SdkRenderer> {
        private final AdnAdLoadData data;

        @Override
        public final void subscribe(SingleEmitter<SdkRenderer> singleEmitter) {
            // For example, the OUTBRAIN type gives "OUTBRAIN is not integrated.".
            Throwable t = new IllegalStateException(data.getType() + " is not integrated.");
            if (!singleEmitter.tryOnError(t)) {
                RxJavaPlugins.onError(t);
            }
        }

        NotIntegratedEmitter(AdnAdLoadData adnAdLoadData) {
            super();
            this.data = adnAdLoadData;
        }
    }
}
