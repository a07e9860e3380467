/*
 * Loads a banner in two lazy RxJava steps: fetch one SDK banner ad for a unit id, then build the
 * SDK provider that the ad's creative names. Each subscription starts the work afresh.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.banner

import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.adnadloader.SdkBannerProviderFactory
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdType
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.core.network.ApiException
import io.reactivex.Single

/**
 * Loads feed banner ads and the SDK banner providers that display them
 */
internal object FeedBannerAdLoader {
    fun loadBannerAd(unitId: String): Single<Ad> {
        return Single.create<Ad> { emitter ->
            AdsLoader(unitId).load(object : AdsLoader.OnAdsLoadedListener {
                override fun onAdsLoaded(ads: MutableCollection<Ad>) {
                    // An empty result becomes an EMPTY_RESPONSE AdError instead of a success, so
                    // subscribers never receive a missing ad.
                    if (ads.isEmpty()) {
                        emitter.tryOnError(AdError(ApiException.ErrorType.EMPTY_RESPONSE))
                        return
                    }

                    // The request config asks for a count of 1, so the first element of the copy
                    // is the only ad expected.
                    val ad = ArrayList(ads)[0]
                    emitter.onSuccess(ad)
                }

                override fun onError(e: AdError) {
                    // tryOnError drops the error of a load that destroy() already disposed.
                    emitter.tryOnError(e)
                }
            }, buildAdRequestConfig())
        }
    }

    /**
     * The cast throws for any creative other than CreativeSdk, and Single.create delivers that
     * throw to the subscriber as an error.
     */
    fun loadBannerProvider(ad: Ad): Single<SdkBannerProvider> {
        return Single.create<SdkBannerProvider> { emitter ->
            val sdkCreative = ad.creative as CreativeSdk

            val sdkBannerProvider = SdkBannerProviderFactory()
                .create(
                    AdnAdLoadData
                        .Builder(sdkCreative.adnNetwork, sdkCreative.placementId)
                        .build()
                )

            // A null from the factory means no SDK is available for the creative's network, and
            // the error names that network.
            if (sdkBannerProvider == null) {
                emitter.onError(IllegalStateException("Missing SDK: ${sdkCreative.adnNetwork}"))
            } else {
                emitter.onSuccess(sdkBannerProvider)
            }
        }
    }

    /**
     * Limits the request to one ad of the SDK_BANNER type, which is what loadBannerProvider casts
     * for.
     */
    private fun buildAdRequestConfig(): AdRequestConfig {
        return AdRequestConfig.Builder()
            .count(1)
            .supportedTypes(listOf(AdType.SDK_BANNER))
            .build()
    }
}
