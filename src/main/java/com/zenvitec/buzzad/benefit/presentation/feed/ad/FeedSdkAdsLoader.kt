/*
 * Loads the SDK-rendered ads in a feed list as one batch and keeps each ad's resulting renderer in
 * a shared map, through a single instance from getInstance(). loadAds picks the SDK-creative ads
 * not yet tried and starts a 5-second-limited load for each. It hands every load the same
 * countdown counter, along with LoadSuccessObserver or LoadErrorObserver. Those observers write
 * the renderer, or null on failure, into sdkRendererMap and count down. The last one to finish
 * resets loadingState and reports completion or no-fill to the listener.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context

import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import io.reactivex.subjects.BehaviorSubject

class FeedSdkAdsLoader private constructor() {

    /**
     * A key mapped to null means the load was tried and failed, and a non-null value is the loaded
     * renderer, so presence alone marks an attempt.
     */
    internal val sdkRendererMap: HashMap<NativeAd, SdkRenderer?> = HashMap()

    /**
     * Holds true while a batch is in flight; it starts with no value, so the first loadAds call
     * passes the check below.
     */
    internal val loadingState: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun clear() {
        sdkRendererMap.clear()
    }

    fun getSdkRenderer(nativeAd: NativeAd): SdkRenderer? {
        return sdkRendererMap[nativeAd]
    }

    fun hasAdLoadAttempted(nativeAd: NativeAd): Boolean {
        return sdkRendererMap.containsKey(nativeAd)
    }

    /**
     * True when at least one attempted ad got a renderer, whether from this batch or an earlier
     * one.
     */
    fun isAdnFilled(): Boolean {
        return sdkRendererMap.values.filterNotNull().isNotEmpty()
    }

    fun loadAds(
        context: Context,
        feedListItems: List<FeedListItem>,
        eventListener: SdkLoadEventListener,
    ) {
        // A call during a running batch returns without any listener callback.
        if (loadingState.value == true) return

        loadingState.onNext(true)

        // Keys keep feed order; an ad appearing twice keeps only its last index.
        val nativeAds = LinkedHashMap<NativeAd, Int>()
        feedListItems.forEachIndexed { index, feedListItem ->
            feedListItem.nativeAd?.let { nativeAd ->
                // Ads already in sdkRendererMap are not loaded again, so they are not counted.
                if (nativeAd.ad.creative is CreativeSdk && !sdkRendererMap.containsKey(nativeAd)) {
                    nativeAds[nativeAd] = index
                }
            }
        }

        // Shared with every observer of this batch; with five items where only items 1 and 3 hold
        // unloaded SDK ads, it starts at 2 and the second finishing load ends the batch.
        var counter = AtomicInteger(nativeAds.size)
        // Nothing to load: the batch is complete at once.
        if (counter.get() <= 0) {
            loadingState.onNext(false)
            eventListener.onComplete()
            return
        }

        // A load slower than 5 seconds times out and ends in the error observer.
        nativeAds.forEach { (nativeAd, adPosition) ->
            if (sdkRendererMap.containsKey(nativeAd)) return@forEach

            (nativeAd.ad.creative as CreativeSdk).loadSdkAd(context)
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .subscribe(
                    LoadSuccessObserver(nativeAd, adPosition, this, eventListener, counter),
                    LoadErrorObserver(nativeAd, this, eventListener, counter),
                )
        }
    }

    /**
     * Callbacks arrive from the observers, with feedPosition being the ad's index in the list
     * passed to loadAds.
     */
    interface SdkLoadEventListener {
        fun onComplete()

        fun onNotifyItemChanged(feedPosition: Int)

        fun onSdkAdsNoFill()
    }

    companion object {
        // FeedSdkAdsLoader singleton instance. Create only once.
        private var cachedInstance: FeedSdkAdsLoader? = null

        @JvmStatic
        fun getInstance(): FeedSdkAdsLoader {
            // The first call creates the loader, and later calls return that same object with its
            // map and state.
            return cachedInstance ?: FeedSdkAdsLoader().also {
                cachedInstance = it
            }
        }
    }
}
