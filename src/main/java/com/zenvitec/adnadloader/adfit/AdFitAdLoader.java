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
        Single<SdkRenderer> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                AdFitAdLoader.this.loader.loadAd(
                    AdFitAdLoader.this.request,
                    new AdFitNativeAdLoader.AdLoadListener() {
                        @Override
                        public void onAdLoadError(int errorCode) {
                            Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
                            // Nothing is emitted when this check is true, so a late callback is
                            // dropped.
                            if (!emitter.isDisposed()) {
                                Throwable t = new IllegalStateException("Failure to load AdFit Ad, errorCode: " + errorCode);
                                if (!emitter.tryOnError(t)) {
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
                            Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
                            // The subscriber owns the new renderer and must call destroy() on it
                            // to unbind the binder.
                            if (!emitter.isDisposed()) {
                                AdFitRenderer renderer = new AdFitRenderer(adFitNativeAdBinder);
                                emitter.onSuccess(renderer);
                            }
                        }
                    }
                );
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.create { emitter …\n            })\n        }");
        return single;
    }
}
