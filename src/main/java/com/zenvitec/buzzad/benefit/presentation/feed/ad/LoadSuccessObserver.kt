package com.zenvitec.buzzad.benefit.presentation.feed.ad

import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import java.util.concurrent.atomic.AtomicInteger

import io.reactivex.functions.Consumer

/**
 * Handles the adn ads load success
 * Called when SdkRenderer is load
 */
internal class LoadSuccessObserver<T>(
    private val nativeAd: NativeAd,
    private val position: Int,
    private val loader: FeedSdkAdsLoader,
    private val listener: FeedSdkAdsLoader.SdkLoadEventListener,
    private val remaining: AtomicInteger,
) :
    Consumer<T> {
    /**
     * Stores the renderer and refreshes that feed row. The load that brings the count to zero ends
     * the loading state, so a new batch can start.
     */
    override fun accept(value: T) {
        loader.sdkRendererMap[nativeAd] = value as SdkRenderer

        // Notifies the listener that the item at this position changed once its SdkRenderer is loaded
        listener.onNotifyItemChanged(position)

        if (remaining.addAndGet(-1) <= 0) {
            loader.loadingState.onNext(false)
            listener.onComplete()
        }
    }
}
