package com.zenvitec.adnadloader.adfit;

import com.zenvitec.adnadloader.SdkAdLoader;
import com.zenvitec.adnadloader.SdkRenderer;
import com.kakao.adfit.ads.na.AdFitNativeAdBinder;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the AdFit native loader in a Single that emits an AdFitRenderer.
 */
public final class AdFitAdLoader implements SdkAdLoader {
    public final AdFitNativeAdLoader loader;
    public final AdFitNativeAdRequest request;

    /**
     * Both the request and the loader are required; the parameter order is request first, then
     * loader.
     */
    public AdFitAdLoader(AdFitNativeAdRequest adFitNativeAdRequest, AdFitNativeAdLoader adFitNativeAdLoader) {
        if (adFitNativeAdRequest == null) {
            Intrinsics.checkNotNullParameter(null, "adFitNativeAdRequest");
            throw null;
        } else if (adFitNativeAdLoader == null) {
            Intrinsics.checkNotNullParameter(null, "adFitNativeAdLoader");
            throw null;
        } else {
            this.request = adFitNativeAdRequest;
            this.loader = adFitNativeAdLoader;
        }
    }

    @Override
    public Single<SdkRenderer> createRenderer() {
        // Single.create is lazy, so loadAd runs only when subscribed, and once for each
        // subscriber.
        Single<SdkRenderer> create = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                AdFitAdLoader.this.loader.loadAd(
                    AdFitAdLoader.this.request,
                    new AdFitNativeAdLoader.AdLoadListener() {
                        @Override
                        public void onAdLoadError(int errorCode) {
                            SingleEmitter singleEmitter = emitter;
                            Intrinsics.checkNotNullExpressionValue(singleEmitter, "emitter");
                            // Nothing is emitted when this check is true, so a late callback is
                            // dropped.
                            if (!singleEmitter.isDisposed()) {
                                singleEmitter = emitter;
                                Throwable t = new IllegalStateException("Failure to load AdFit Ad, errorCode: " + errorCode);
                                if (!singleEmitter.tryOnError(t)) {
                                    RxJavaPlugins.onError(t);
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded(AdFitNativeAdBinder adFitNativeAdBinder) {
                            // A null binder throws here instead of reaching AdFitRenderer.
                            if (adFitNativeAdBinder == null) {
                                Intrinsics.checkNotNullParameter(null, "binder");
                                throw null;
                            }
                            SingleEmitter singleEmitter = emitter;
                            Intrinsics.checkNotNullExpressionValue(singleEmitter, "emitter");
                            // The subscriber owns the new renderer and must call destroy() on it
                            // to unbind the binder.
                            if (!singleEmitter.isDisposed()) {
                                singleEmitter = emitter;
                                AdFitRenderer renderer = new AdFitRenderer(adFitNativeAdBinder);
                                singleEmitter.onSuccess(renderer);
                            }
                        }
                    }
                );
            }
        });
        Intrinsics.checkNotNullExpressionValue(create, "Single.create { emitter …\n            })\n        }");
        return create;
    }
}
