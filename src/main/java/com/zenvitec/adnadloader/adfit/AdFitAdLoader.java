package com.zenvitec.adnadloader.adfit;

import com.zenvitec.adnadloader.SdkAdLoader;
import com.zenvitec.adnadloader.SdkRenderer;
import com.kakao.adfit.ads.na.AdFitNativeAdBinder;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;

import h.f.a.e.h0.h_2;

import l.b.Single;
import l.b.SingleEmitter;
import l.b.SingleOnSubscribe;

import l.b.c0.e.e.a;

import n.p.c.Intrinsics;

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
            Intrinsics.e("adFitNativeAdRequest");
            throw null;
        } else if (adFitNativeAdLoader == null) {
            Intrinsics.e("adFitNativeAdLoader");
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
                            Intrinsics.b(singleEmitter, "emitter");
                            // Nothing is emitted when this check is true, so a late callback is
                            // dropped.
                            if (!((a.a_2) singleEmitter).a()) {
                                singleEmitter = emitter;
                                Throwable t = new IllegalStateException(h.c.a.a.a.D("Failure to load AdFit Ad, errorCode: ", errorCode));
                                if (!((a.a_2) singleEmitter).c(t)) {
                                    h_2.c0(t);
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded(AdFitNativeAdBinder adFitNativeAdBinder) {
                            // A null binder throws here instead of reaching AdFitRenderer.
                            if (adFitNativeAdBinder == null) {
                                Intrinsics.e("binder");
                                throw null;
                            }
                            SingleEmitter singleEmitter = emitter;
                            Intrinsics.b(singleEmitter, "emitter");
                            // The subscriber owns the new renderer and must call destroy() on it
                            // to unbind the binder.
                            if (!((a.a_2) singleEmitter).a()) {
                                singleEmitter = emitter;
                                AdFitRenderer renderer = new AdFitRenderer(adFitNativeAdBinder);
                                ((a.a_2) singleEmitter).b(renderer);
                            }
                        }
                    }
                );
            }
        });
        Intrinsics.b(create, "Single.create { emitter …\n            })\n        }");
        return create;
    }
}
