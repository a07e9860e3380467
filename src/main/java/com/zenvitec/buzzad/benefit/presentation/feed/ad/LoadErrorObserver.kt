package com.zenvitec.buzzad.benefit.presentation.feed.ad

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import java.util.concurrent.atomic.AtomicInteger

import io.reactivex.functions.Consumer

/**
 * Handles the adn ads load error
 * Called when adn ads load error occurs
 */
internal class LoadErrorObserver<T>(
    private val nativeAd: NativeAd,
    private val loader: FeedSdkAdsLoader,
    private val listener: FeedSdkAdsLoader.SdkLoadEventListener,
    private val remaining: AtomicInteger,
) : Consumer<T> {
    /**
     * The error value is not read. Storing null marks the ad as tried, so later batches skip it.
     */
    override fun accept(value: T) {
        loader.sdkRendererMap[nativeAd] = null

        if (remaining.addAndGet(-1) <= 0) {
            loader.loadingState.onNext(false)
            // No-fill is reported only when the last pending load fails and no ad got a renderer.
            if (loader.isAdnFilled().not()) {
                listener.onSdkAdsNoFill()
            } else {
                // Earlier loads of the batch filled: the batch is complete.
                listener.onComplete()
            }
        }
    }
}
