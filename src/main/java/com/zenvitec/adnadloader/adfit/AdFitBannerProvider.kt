/*
 * Supplies AdFit banner ads through the SdkBannerProvider contract. getBannerView inflates a
 * BannerAdView, routes its callbacks to the optional listener, sets its client id from the
 * placement id and starts loading. The lifecycle methods then act only on the most recently
 * created view, which is held weakly.
 */
package com.zenvitec.adnadloader.adfit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.R
import com.zenvitec.adnadloader.SdkBannerProvider
import com.kakao.adfit.ads.AdListener
import com.kakao.adfit.ads.ba.BannerAdView
import java.io.IOException
import java.lang.ref.WeakReference

class AdFitBannerProvider(private val adnAdLoadData: AdnAdLoadData) : SdkBannerProvider {
    /**
     * The reference is weak, so the provider does not keep the view alive. Until a view is
     * created, or after it is collected, pause, resume and destroy do nothing.
     */
    private var bannerViewRef: WeakReference<BannerAdView> = WeakReference(null)

    // Maps an AdFit error code to an exception describing the failure.
    private fun getExceptionFromErrorCode(errorCode: Int): Exception {
        // Code 202 becomes an IOException, the other listed codes become IllegalStateException,
        // and any unlisted code becomes a plain Exception. Each message includes the code.
        return when(errorCode){
            202 -> IOException("Failed to request ad due to network problem: " + errorCode)
            501 -> IllegalStateException("Failed to load ads: " + errorCode)
            601 -> IllegalStateException("Unknown error has occurred in the SDK: " + errorCode)
            301 -> IllegalStateException("Received invalid data type: " + errorCode)
            302 -> IllegalStateException("No Fill: " + errorCode)
            else -> Exception("Unknown Error: " + errorCode)
        }
    }

    override fun getBannerView(context: Context, listener: SdkBannerProvider.BannerAdEventListener?): View {
        val bannerAdView = LayoutInflater.from(context)
            .inflate(R.layout.view_adfit_banner, null, false) as BannerAdView
        // Replaces any earlier reference, so lifecycle calls reach only the view from the latest
        // call.
        bannerViewRef = WeakReference(bannerAdView)
        bannerAdView.setAdListener(object : AdListener {
            override fun onAdClicked() {
                listener?.onAdClicked()
            }

            override fun onAdFailed(errorCode: Int) {
                listener?.onAdFailed(getExceptionFromErrorCode(errorCode))
            }

            override fun onAdLoaded() {
                listener?.onAdLoaded()
            }
        })
        bannerAdView.setTestMode(false)
        bannerAdView.setClientId(adnAdLoadData.placementId)
        // The listener is attached above before loading starts, so load results are reported to
        // it.
        bannerAdView.loadAd()
        return bannerAdView
    }

    override fun onDestroy() {
        bannerViewRef.get()?.destroy()
    }

    override fun onPause() {
        bannerViewRef.get()?.pause()
    }

    override fun onResume() {
        bannerViewRef.get()?.resume()
    }
}
