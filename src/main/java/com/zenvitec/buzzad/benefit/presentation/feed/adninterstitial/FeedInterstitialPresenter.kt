/*
 * Presents one interstitial ad for a unit ID and decides when its dialog may close. init stores
 * the unit and builds the click interactor, then starts loading through the SDK path or the
 * native-ad path. A native-ad result with an SDK creative is stored in ad and passed to load(),
 * which fetches a renderer and then shows it through showSdkAd. Other creatives go straight to the
 * view. The fields ad, sdkRenderer, adRequested and campaignInteractor are exposed as plain Java
 * fields for the consumer classes used on the SDK path.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial

import android.annotation.SuppressLint
import android.content.Context

import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog

import feed.interstitial.InterstitialAdConsumer
import feed.interstitial.InterstitialErrorConsumer
import feed.interstitial.InterstitialFailureConsumer
import feed.interstitial.InterstitialImpressionListener
import feed.interstitial.InterstitialRendererConsumer

class FeedInterstitialPresenter(@JvmField val view: FeedInterstitialContract.View) :
    FeedInterstitialContract.Presenter {

    /**
     * Set only for non-SDK creatives from the native path; its impression state is one way to
     * allow closing.
     */
    private var nativeAd: NativeAd? = null
    @JvmField var ad: Ad? = null
    @JvmField var sdkRenderer: SdkRenderer? = null
    private var impressionTracker: ImpressionTracker? = null
    @JvmField var campaignInteractor: CampaignInteractor? = null
    private var unitId: String? = null

    /**
     * True once an error is on screen; showing an ad resets it.
     */
    private var errorShown = false
    /**
     * Blocks a second request while one is pending; the native path clears it on both success and
     * failure.
     */
    @JvmField var adRequested = false

    @SuppressLint("CheckResult")
    private fun loadAd(unitId: String) {
        // When SDK ads cannot be loaded, the native-ad path is used instead.
        if (FeedInterstitialAdLoader.INSTANCE.canLoadAdnAds()) {
            if (adRequested.not() && ad == null) {
                adRequested = true
                FeedInterstitialAdLoader.INSTANCE.loadSdkAd(unitId).subscribe(
                    InterstitialAdConsumer(this),
                    InterstitialFailureConsumer(this),
                )
            }
        } else {
            loadNativeAd(unitId)
        }
    }

    @SuppressLint("CheckResult")
    private fun loadNativeAd(unitId: String) {
        if (adRequested.not() && nativeAd == null) {
            adRequested = true

            FeedInterstitialAdLoader.INSTANCE.loadNativeAd(unitId)
                .subscribe(
                    {
                        // Cleared before branching so a later loadAd call can request again.
                        adRequested = false
                        // An SDK creative cannot be shown directly; load() must first fetch its
                        // renderer.
                        if (it.ad.creative is CreativeSdk) {
                            ad = it.ad
                            load()
                        } else {
                            nativeAd = it
                            errorShown = false
                            this.view.showAd(it)
                        }
                    },
                    {
                        BuzzLog.e("FeedInterstitialPresenter", "", it)
                        adRequested = false
                        errorShown = true
                        this.view.showError()
                    },
                )
        }
    }

    /**
     * Must run before load(), since the retry there depends on unitId and click beacons depend on
     * campaignInteractor.
     */
    override fun init(unitId: String) {
        this.unitId = unitId
        val context: Context = view.getContext()
        val buzzAdBenefit: BuzzAdBenefit = BuzzAdBenefit.getInstance()
        val core: BuzzAdBenefitCore = buzzAdBenefit.getCore()
        val requestQueue = core.requestQueue
        val launcher = BuzzAdBenefit.getInstance().getLauncher(unitId)
        this.campaignInteractor = CampaignInteractor(context, requestQueue, launcher)

        loadAd(unitId)
    }

    /**
     * An existing renderer is shown at once; an SDK ad without one shows loading and fetches it;
     * with no ad, the unit is requested again.
     */
    override fun load() {
        val ad = ad
        if (ad != null) {
            sdkRenderer?.let {
                showSdkAd(it, ad)
            } ?: run {
                // A non-SDK ad with no renderer leads to no action here.
                if (ad.creative is CreativeSdk) {
                    val creativeSdk = ad.creative as CreativeSdk
                    view.showLoading()
                    val context = view.getContext()
                    FeedInterstitialAdLoader.INSTANCE.loadAdFromSdk(context, creativeSdk).subscribe(
                        InterstitialRendererConsumer(this, ad),
                        InterstitialErrorConsumer(this),
                    )
                }
            }
        } else {
            // Retry
            unitId?.let {
                // Does nothing if init was never called, because unitId is then null.
                loadAd(it)
            }
        }
    }

    override fun onClicked(ad: Ad) {
        if (ad.creative is CreativeSdk) {
            // Only SDK creatives fire click beacons here.
            campaignInteractor?.callClickBeacons(ad.clickBeacons)
        }
    }

    fun showSdkAd(sdkRenderer: SdkRenderer, ad: Ad) {
        errorShown = false
        view.showAd(sdkRenderer, ad)
        // The tracker watches the shown view, and its impression later permits closing.
        this.impressionTracker = ImpressionTracker(
            view.getView(),
            InterstitialImpressionListener(this),
        )
    }

    /**
     * The SDK path's consumers end here when no ad can be shown; back may then leave.
     */
    fun showError() {
        // Marks the error so that back is allowed to close.
        errorShown = true
        view.showError()
    }

    /**
     * An error, a tracked SDK impression or an impressed native ad each allow closing; before any
     * of these, back stays blocked.
     */
    override fun canCloseDialog(): Boolean {
        return errorShown || (
            impressionTracker?.isImpressed ?: false ||
                nativeAd?.isImpressed ?: false
            )
    }

    override fun onDestroy() {
        // Releases the tracker and renderer; either may be null if no SDK ad was shown.
        impressionTracker?.destroy()
        sdkRenderer?.destroy()
    }

    companion object
}
