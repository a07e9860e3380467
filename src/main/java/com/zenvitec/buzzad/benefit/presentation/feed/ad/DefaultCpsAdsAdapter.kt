/*
 * Binds shopping-style native ads into NativeAdView rows inflated from bz_view_feed_shopping_ad.
 * onCreateViewHolder builds the row. onBindViewHolder looks up the row's child views, gives the
 * ad's creative to the MediaView, and fills the description, price and category text from the ad's
 * Product. It then hands the media view, a clickable-view list and the ad to the NativeAdView. A
 * CtaPresenter made on each bind draws the call-to-action and is bound again from the row's click
 * and participation events.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.Product
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener

import kotlin.math.roundToLong

public class DefaultCpsAdsAdapter :
    AdsAdapter<AdsAdapter.NativeAdViewHolder>() {
    private fun formatPrice(price: Long): String {
        // Formats a whole amount with a won sign and the default locale's grouping separator, e.g.
        // 1234567 becomes ₩1,234,567 where the locale groups with commas.
        return String.format("₩%,d", *arrayOf<Any>(price))
    }

    override fun onBindViewHolder(holder: AdsAdapter.NativeAdViewHolder, nativeAd: NativeAd) {
        // The cast relies on onCreateViewHolder having inflated a NativeAdView as the row root.
        val nativeAdView: NativeAdView = holder.itemView as NativeAdView
        val ad: Ad = nativeAd.getAd()
        val mediaView: MediaView = nativeAdView.findViewById<MediaView>(R.id.mediaView)
        val contentTextView: TextView = nativeAdView.findViewById<TextView>(R.id.textDescription)
        val discountedPriceTextView: TextView =
            nativeAdView.findViewById<TextView>(R.id.discountedPriceText)
        val originalPriceTextView: TextView =
            nativeAdView.findViewById<TextView>(R.id.originalPriceText)
        val discountPercentageText: TextView =
            nativeAdView.findViewById<TextView>(R.id.discountPercentageText)
        val categoryTextView: TextView = nativeAdView.findViewById<TextView>(R.id.categoryText)
        val ctaView: CtaView = nativeAdView.findViewById<CtaView>(R.id.ctaView)
        mediaView.setCreative(ad.getCreative())
        mediaView.setVideoEventListener(object : VideoEventListener {
            override fun onError(videoErrorStatus: VideoErrorStatus, errorMessage: String?) {
                // Video errors surface only as a short toast, and only when a message is supplied;
                // a null message is dropped.
                errorMessage?.let { Toast.makeText(mediaView.getContext(), it, Toast.LENGTH_SHORT).show() }
            }

            override fun onLanding() {}
            override fun onReplay() {}
            override fun onPause() {}
            override fun onResume() {}
            override fun onVideoStarted() {}
            override fun onVideoEnded() {}
        })
        contentTextView.text = ad.getDescription()
        val product: Product? = ad.getProduct()
        // With no Product, the price, percentage and category views are left untouched by this
        // bind.
        if (product != null) {
            val discountedPrice: Float? = product.discountedPrice
            if (discountedPrice != null) {
                // The strike-through is applied whenever a discounted price exists, including when
                // the discount rounds to zero, in which case the struck text is emptied below.
                originalPriceTextView.paintFlags =
                    originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                var discountPercentage: Long = 0
                // The percentage is computed only when the discounted price is strictly lower;
                // e.g. price 20000 and discounted 15000 give 5000 / 20000 * 100 = 25, shown as
                // 25%.
                if (product.price > discountedPrice) {
                    discountPercentage =
                        ((product.price - discountedPrice) / product.price * 100).roundToLong()
                }
                // A discount that rounds to zero, such as 1000 down to 999 (0.1%), is treated like
                // no discount and only the full price is shown.
                if (discountPercentage > 0) {
                    // toLong drops any fractional part of the prices before formatting.
                    discountedPriceTextView.text = formatPrice(discountedPrice.toLong())
                    originalPriceTextView.text = formatPrice(product.price.toLong())
                    discountPercentageText.text = "$discountPercentage%"
                    discountPercentageText.visibility = View.VISIBLE
                } else {
                    discountedPriceTextView.text = formatPrice(product.price.toLong())
                    originalPriceTextView.text = ""
                    discountPercentageText.visibility = View.GONE
                }
            } else {
                discountedPriceTextView.text = formatPrice(product.price.toLong())
                originalPriceTextView.text = ""
                discountPercentageText.visibility = View.GONE
            }
            categoryTextView.text = product.category
            // Visibility is only switched on here; an empty or null category leaves the view's
            // current visibility as it is.
            if (!TextUtils.isEmpty(product.category)) {
                categoryTextView.visibility = View.VISIBLE
            }
        }
        // A new presenter is created on every bind and captured by the listener below, so later
        // events rebind this row's presenter.
        val ctaPresenter = CtaPresenter(ctaView)
        ctaPresenter.bind(nativeAd)
        // These views are handed to the NativeAdView as its clickable views; the category text is
        // not among them.
        val clickableViews: ArrayList<View> = ArrayList<View>()
        clickableViews.add(ctaView)
        clickableViews.add(mediaView)
        clickableViews.add(contentTextView)
        clickableViews.add(discountedPriceTextView)
        clickableViews.add(originalPriceTextView)
        clickableViews.add(discountPercentageText)
        nativeAdView.setMediaView(mediaView)
        nativeAdView.setClickableViews(clickableViews)
        nativeAdView.setNativeAd(nativeAd)
        // The adapter-level listener, when set, is attached before the row's own listener.
        onNativeAdEventListener?.let { nativeAdView.addOnNativeAdEventListener(it) }
        nativeAdView.addOnNativeAdEventListener(object : NativeAdView.OnNativeAdEventListener {
            override fun onImpressed(view: NativeAdView, nativeAd: NativeAd) {}
            override fun onClicked(view: NativeAdView, nativeAd: NativeAd) {
                // Binding again with the ad passed by the event lets the CTA view reflect the ad
                // after a click.
                ctaPresenter.bind(nativeAd)
            }

            override fun onParticipated(view: NativeAdView, nativeAd: NativeAd) {
                // Same rebinding as on click, here after participation.
                ctaPresenter.bind(nativeAd)
            }

            override fun onRewardRequested(view: NativeAdView, nativeAd: NativeAd) {}
            override fun onRewarded(view: NativeAdView, nativeAd: NativeAd, result: RewardResult?) {}
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdsAdapter.NativeAdViewHolder {
        // Inflated without attaching to the parent; the layout's root must be a NativeAdView or
        // the cast throws ClassCastException.
        val itemView: NativeAdView = (parent.getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.bz_view_feed_shopping_ad, parent, false) as NativeAdView
        return AdsAdapter.NativeAdViewHolder(itemView)
    }
}
