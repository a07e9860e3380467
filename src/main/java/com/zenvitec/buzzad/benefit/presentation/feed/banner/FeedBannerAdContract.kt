/*
 * Pairs a presenter, which loads a banner by unit id and follows lifecycle calls, with a view that
 * hosts the loaded banner view.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.banner

import android.content.Context

internal interface FeedBannerAdContract {
    interface Presenter {
        fun load(unitId: String, listener: FeedBannerAdEventListener? = null)
        fun resume()
        fun pause()
        fun destroy()
    }

    interface View {
        fun onBannerViewLoaded(view: android.view.View)
        val view: android.view.View
        fun getContext(): Context
    }
}
