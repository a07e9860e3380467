/*
 * Abstracts one network's banner ad: the caller creates the view, then forwards host lifecycle
 * events through onPause, onResume and onDestroy.
 */
package com.zenvitec.adnadloader

import android.content.Context
import android.view.View

interface SdkBannerProvider {
    interface BannerAdEventListener {
        fun onAdFailed(throwable : Throwable)
        fun onAdLoaded()
        fun onAdClicked()
    }
    fun getBannerView(context: Context, listener: BannerAdEventListener?=null): View
    fun onDestroy()
    fun onPause()
    fun onResume()
}
