/*
 * Binds native ads whose content is drawn by an SDK renderer into rows inflated from
 * bz_view_feed_ad. onBindViewHolder asks the base class for the ad's renderer. When there is one,
 * it renders into the row's container, text and media views through an AdnViewBinder, routes SDK
 * clicks to the NativeAdView, attaches a CtaPresenter and the ad, and shows the row. When no
 * renderer is found, the row is collapsed instead.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkAdClickListener
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

public class DefaultSdkAdsAdapter : SdkAdsAdapter<SdkAdsAdapter.NativeAdViewHolder>() {
    /**
     * Shows or collapses a view through both visibility and layout params: visible means
     * match-parent width and wrap-content height, hidden means GONE at 0 by 0. Reassigning
     * layoutParams applies the change. The view must already have layout params, which a row
     * inflated against its parent gets.
     */
    private fun setViewVisible(view: View, visible: Boolean) {
        val layoutParams = view.layoutParams
        if (visible) {
            view.visibility = View.VISIBLE
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            view.visibility = View.GONE
            layoutParams.width = 0
            layoutParams.height = 0
        }
        view.layoutParams = layoutParams
    }

    override fun onBindViewHolder(holder: SdkAdsAdapter.NativeAdViewHolder, nativeAd: NativeAd) {
        val nativeAdView: NativeAdView = holder.itemView as NativeAdView
        val sdkRenderer = getSdkRendererFromNativeAd(nativeAd)
        if (sdkRenderer != null) {
            val containerView: FrameLayout = nativeAdView.findViewById(R.id.containerView)
            val contentTextView: TextView = nativeAdView.findViewById(R.id.textDescription)
            val mediaContentView: FrameLayout = nativeAdView.findViewById(R.id.mediaView)
            sdkRenderer.render(
                AdnViewBinder.Builder(containerView, contentTextView, mediaContentView)
                    .setProfileIconView(nativeAdView.findViewById(R.id.imageIcon))
                    .setProfileNameTextView(nativeAdView.findViewById(R.id.textTitle))
                    .setCtaView(nativeAdView.findViewById(R.id.ctaView))
                    .setSdkAdClickListener(object : SdkAdClickListener {
                        // Clicks inside the SDK-rendered views are passed to the NativeAdView so
                        // they go through its own click handling.
                        override fun onAdClicked(v: View) {
                            nativeAdView.onSdkAdClicked()
                        }
                    })
                    .setLogoIconView(nativeAdView.findViewById(R.id.adTextIcon))
                    .build()
            )
            val ctaView = nativeAdView.findViewById<CtaView>(R.id.ctaView)
            val ctaPresenter = CtaPresenter(ctaView)
            // The presenter is bound once here and again from the click and participation events
            // below.
            ctaPresenter.bind(nativeAd)
            // Unlike the shopping adapter, no clickable-view list is set; clicks arrive through
            // the SDK click listener above.
            nativeAdView.setMediaView(nativeAdView.findViewById(R.id.mediaView))
            nativeAdView.setNativeAd(nativeAd)
            nativeAdView.addOnNativeAdEventListener(object : NativeAdView.OnNativeAdEventListener {
                override fun onImpressed(view: NativeAdView, nativeAd: NativeAd) {}
                override fun onClicked(view: NativeAdView, nativeAd: NativeAd) {
                    ctaPresenter.bind(nativeAd)
                }

                override fun onParticipated(view: NativeAdView, nativeAd: NativeAd) {
                    ctaPresenter.bind(nativeAd)
                }

                override fun onRewardRequested(view: NativeAdView, nativeAd: NativeAd) {}
                override fun onRewarded(
                    view: NativeAdView,
                    nativeAd: NativeAd,
                    result: RewardResult?
                ) {
                }
            })
            setViewVisible(nativeAdView, true)
        } else {
            // Rows without a renderer stay in the list but take up no space.
            setViewVisible(nativeAdView, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SdkAdsAdapter.NativeAdViewHolder {
        return SdkAdsAdapter.NativeAdViewHolder(
            (LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bz_view_feed_ad, parent, false) as NativeAdView)
                .apply {
                    // The media placeholder is made visible once when the row is created, not on
                    // each bind.
                    findViewById<View>(R.id.mediaViewPlaceHolder).setVisibility(View.VISIBLE)
                }
        )
    }
}
