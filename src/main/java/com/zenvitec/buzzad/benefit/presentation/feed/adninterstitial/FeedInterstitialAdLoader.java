package com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvitec.adnadloader.SdkIntegrationChecker;
import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig;
import com.zenvitec.buzzad.benefit.core.ad.AdType;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk;
import com.zenvitec.buzzad.benefit.core.network.ApiException;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stateless singleton. Each load method builds a new loader inside Single.create, so every
 * subscription issues its own request.
 */
public final class FeedInterstitialAdLoader {

  public static final FeedInterstitialAdLoader INSTANCE = new FeedInterstitialAdLoader();

  /**
   * Checks if any of the SDK supported by the loader has been integrated
   */
  public final boolean canLoadAdnAds() {
    SdkIntegrationChecker checker = new SdkIntegrationChecker();
    // Short-circuits: the Outbrain check runs only when AdFit is not integrated.
    return checker.hasAdFitIntegrated() || checker.hasOutbrainIntegrated();
  }

  /**
   * Load {@link SdkRenderer} from creative sdk.
   *
   * @param context used to load sdk ad
   * @param creative the source model to get {@link SdkRenderer}
   * @return Single of {@link SdkRenderer} that emits when succeeded to get {@link SdkRenderer} and timed-out if the operation doesn't finish in 5 seconds
   */
  @NonNull
  public final Single<SdkRenderer> loadAdFromSdk(@NonNull Context context, @NonNull CreativeSdk creative) {
    // The 5000 ms window starts at subscription. If it expires, the Single fails with a
    // TimeoutException instead of emitting a renderer.
    return creative
        .loadSdkAd(context)
        .timeout(5000, TimeUnit.MILLISECONDS);
  }

  @NonNull
  public final Single<NativeAd> loadNativeAd(@NonNull final String unitId) {
    // Nothing is requested until subscription, and each subscriber gets a separate NativeAdLoader.
    return Single.create(new SingleOnSubscribe<NativeAd>() {
      @Override
      public final void subscribe(@NonNull final SingleEmitter<NativeAd> emitter) {
        new NativeAdLoader(unitId).loadAd(new NativeAdLoader.OnAdLoadedListener() {
          @Override
          public void onAdLoaded(@NonNull NativeAd nativeAd) {
            emitter.onSuccess(nativeAd);
          }

          @Override
          public void onLoadError(@NonNull AdError error) {
            // tryOnError returns false once the emitter is finished or disposed, for example after
            // a timeout or unsubscribe. The error then goes to RxJavaPlugins.onError.
            if (!emitter.tryOnError(error)) {
              RxJavaPlugins.onError(error);
            }
          }
        });
      }
    });
  }

  /**
   * Asynchronously load a {@link Ad} model from {@link AdsLoader}
   *
   * @param unitId the unit id to get from the {@link AdsLoader}
   * @return Single of {@link Ad} that emits when succeeded to get {@link Ad} and timed-out if the operation doesn't finish in 5 seconds
   */
  @NonNull
  public final Single<Ad> loadSdkAd(@NonNull final String unitId) {
    // Asks for exactly one ad of the SDK type; only the first element of the result is used.
    final AdRequestConfig config = new AdRequestConfig.Builder()
        .supportedTypes(Collections.singletonList(AdType.SDK))
        .count(1)
        .build();

    // Order: the request runs on Schedulers.io() and results arrive on the main thread. The timeout is
    // applied last, so it covers the whole chain, and its TimeoutException comes from RxJava's
    // computation scheduler, not the main thread.
    return Single
        .create(new SingleOnSubscribe<Ad>() {
          @Override
          public final void subscribe(@NonNull final SingleEmitter<Ad> emitter) {
            new AdsLoader(unitId).load(new AdsLoader.OnAdsLoadedListener() {
              @Override
              public void onAdsLoaded(@NonNull Collection<Ad> ads) {
                // An empty result becomes an EMPTY_RESPONSE error, so subscribers never see a
                // missing ad.
                if (ads.isEmpty()) {
                  final AdError error = new AdError(ApiException.ErrorType.EMPTY_RESPONSE);
                  if (!emitter.tryOnError(error)) {
                    RxJavaPlugins.onError(error);
                  }
                  return;
                }
                // Emit the first ad of the loaded collection
                Ad first;
                // Lists are indexed directly; other collections use their iterator. After the
                // isEmpty check, hasNext can only be false if the collection changed in between.
                if (ads instanceof List) {
                  first = ((List<Ad>) ads).get(0);
                } else {
                  Iterator<Ad> iterator = ads.iterator();
                  if (!iterator.hasNext()) {
                    throw new IndexOutOfBoundsException("No ad at index 0.");
                  }
                  first = iterator.next();
                }
                // The emitter ignores onSuccess after a timeout or dispose.
                emitter.onSuccess(first);
              }

              @Override
              public void onError(@NonNull AdError exception) {
                if (!emitter.tryOnError(exception)) {
                  RxJavaPlugins.onError(exception);
                }
              }
            }, config);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .timeout(5000, TimeUnit.MILLISECONDS);
  }
}
