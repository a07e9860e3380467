/*
 * Hosts an exit-style interstitial dialog as a FrameLayout: it inflates a layout with close and
 * stay buttons, creates a presenter with itself as the view, and renders whatever ad the presenter
 * hands back. Ads arrive by one of two paths: an SdkRenderer that gets a view binder, or a
 * NativeAd whose fields fill the views directly and which is attached to a NativeAdView. Both
 * paths, and the loading and error callbacks, switch between an error layout and an ad layout by
 * toggling their visibility. The init method passes the unit id to the presenter and stores the
 * listener, show asks the presenter to load, and onDestroy forwards teardown to it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkAdClickListener
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

import java.util.Locale

class FeedInterstitialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), FeedInterstitialContract.View {
    /**
     * Built during property initialization, which runs before the init block inflates the layout.
     */
    private val presenter = FeedInterstitialPresenter(this)
    /**
     * Set only by init; while null, the buttons still hide the view but notify no one.
     */
    private var eventListener: FeedInterstitialEventListener? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.bz_feed_exit_interstitial_dialog, this)
        // Both buttons hide the view before calling the listener, so isShowing is already false
        // inside onConfirm or onCancel.
        findViewById<TextView>(R.id.closeButton).setOnClickListener {
            dismiss()
            eventListener?.onConfirm()
        }
        findViewById<TextView>(R.id.stayButton).setOnClickListener {
            dismiss()
            eventListener?.onCancel()
        }
    }

    override fun getView(): View {
        return this
    }

    fun show() {
        presenter.load()
        visibility = VISIBLE
    }

    fun dismiss() {
        visibility = GONE
    }

    /**
     * The binder maps the layout's container, description, media container, icon, name, logo and
     * CTA views for the renderer, and clicks go to the presenter with this ad. The CTA text here
     * is the plain callToAction, with no reward prefix as on the native path.
     */
    override fun showAd(sdkRenderer: SdkRenderer, ad: Ad) {
        sdkRenderer.render(
            AdnViewBinder.Builder(
                findViewById(R.id.container),
                findViewById(R.id.descriptionTextView),
                findViewById(R.id.mediaViewContainer),
            )
                .setProfileIconView(findViewById(R.id.iconView))
                .setProfileNameTextView(findViewById(R.id.titleTextView))
                .setLogoIconView(findViewById(R.id.adTextIconView))
                .setCtaView(findViewById(R.id.ctaViewContainer))
                .setSdkAdClickListener(object : SdkAdClickListener {
                    override fun onAdClicked(view: View) {
                        presenter.onClicked(ad)
                    }
                })
                .build(),
        )
        findViewById<TextView>(R.id.ctaTextView).apply {
            this.text = ad.callToAction
        }
        findViewById<ConstraintLayout>(R.id.errorLayout).visibility = GONE
        findViewById<ConstraintLayout>(R.id.adLayout).visibility = VISIBLE
    }

    override fun showAd(nativeAd: NativeAd) {
        val innerAd = nativeAd.ad
        // A new MediaView is made on each call, and the container is cleared first so repeated
        // calls do not stack media views.
        val mediaView = MediaView(context).apply {
            this.setCreative(innerAd.creative)
        }
        findViewById<FrameLayout>(R.id.mediaViewContainer).apply {
            this.removeAllViews()
            this.addView(mediaView)
        }
        val titleTextView = findViewById<TextView>(R.id.titleTextView).apply {
            this.text = innerAd.title
        }
        val descriptionTextView = findViewById<TextView>(R.id.descriptionTextView).apply {
            this.text = innerAd.description
        }
        val adAssetImageLoader = BuzzAdBenefit.getInstance().imageLoader
        val iconView = findViewById<ImageView>(R.id.iconView).apply {
            adAssetImageLoader.displayImage(innerAd.iconUrl, this)
        }

        updateCallToAction(nativeAd)

        findViewById<NativeAdView>(R.id.nativeAdView).apply {
            this.setMediaView(mediaView)
            // Any of these views counts as a click on the ad.
            this.setClickableViews(
                listOf(
                    mediaView,
                    titleTextView,
                    descriptionTextView,
                    iconView,
                    findViewById<TextView>(R.id.ctaTextView),
                ),
            )
            this.setNativeAd(nativeAd)
            // Click and participation events refresh the CTA so its text follows the ad's state;
            // the impression and reward callbacks do nothing here.
            this.addOnNativeAdEventListener(object : NativeAdView.OnNativeAdEventListener {
                override fun onImpressed(view: NativeAdView, nativeAd: NativeAd) {
                }

                override fun onClicked(view: NativeAdView, nativeAd: NativeAd) {
                    updateCallToAction(nativeAd)
                }

                override fun onParticipated(view: NativeAdView, nativeAd: NativeAd) {
                    updateCallToAction(nativeAd)
                }

                override fun onRewardRequested(view: NativeAdView, nativeAd: NativeAd) {
                }

                override fun onRewarded(
                    view: NativeAdView,
                    nativeAd: NativeAd,
                    result: RewardResult?,
                ) {
                }
            })
        }

        findViewById<ConstraintLayout>(R.id.errorLayout).visibility = GONE
        findViewById<ConstraintLayout>(R.id.adLayout).visibility = VISIBLE
    }

    /**
     * Picks the CTA text from the ad's state, checked in order: clicked action ads not yet
     * participated show the participating text, participated ads with a positive reward show the
     * done text, and everything else shows the call to action, prefixed with the reward when one
     * is available.
     */
    fun updateCallToAction(nativeAd: NativeAd) {
        val innerAd = nativeAd.ad
        val ctaTextView: TextView = findViewById(R.id.ctaTextView)
        val availableReward = nativeAd.availableReward
        val reward = innerAd.reward
        val isParticipated = nativeAd.isParticipated

        val isClicked = nativeAd.isClicked
        val isActionType = innerAd.isActionType

        // A participated ad whose reward is 0 skips the done text and falls through to the last
        // branch.
        if (isClicked && isActionType && !isParticipated) {
            ctaTextView.text =
                context.getString(com.zenvitec.buzzad.benefit.nativead.R.string.bz_action_ad_participating)
        } else if (reward > 0 && isParticipated) {
            ctaTextView.text = context.getString(com.zenvitec.buzzad.benefit.nativead.R.string.bz_cta_done)
        } else {
            if (availableReward > 0) {
                // Locale.US fixes the grouping separator, so availableReward 1500 with
                // callToAction "Install" gives "+1,500 Install".
                ctaTextView.text =
                    String.format(
                        Locale.US,
                        "+%,d %s",
                        availableReward,
                        innerAd.callToAction,
                    )
            } else {
                ctaTextView.text = innerAd.callToAction
            }
        }
    }

    override fun showError() {
        // Posted to the view's message queue so the change runs on the UI thread; the other state
        // methods change views directly.
        post {
            findViewById<ImageView>(R.id.mediaImagePlaceHolder)
                .setImageResource(R.drawable.bz_error_creative_state)
            findViewById<ConstraintLayout>(R.id.errorLayout).visibility = VISIBLE
            findViewById<ConstraintLayout>(R.id.adLayout).visibility = GONE
        }
    }

    /**
     * Loading and error share errorLayout and differ only in the placeholder image.
     */
    override fun showLoading() {
        findViewById<ImageView>(R.id.mediaImagePlaceHolder)
            .setImageResource(R.drawable.bz_placeholder_creative_state)
        findViewById<ConstraintLayout>(R.id.adLayout).visibility = GONE
        findViewById<ConstraintLayout>(R.id.errorLayout).visibility = VISIBLE
    }

    override fun hideLoading() {
        findViewById<ConstraintLayout>(R.id.errorLayout).visibility = GONE
        findViewById<ConstraintLayout>(R.id.adLayout).visibility = VISIBLE
    }

    /**
     * Reflects only this view's own visibility, as set by show and dismiss.
     */
    fun isShowing() = visibility == VISIBLE

    fun init(
        unitId: String,
        listener: FeedInterstitialEventListener? = null,
    ) {
        presenter.init(unitId)
        eventListener = listener
    }

    fun onDestroy() {
        presenter.onDestroy()
    }

    fun canCloseDialog() = presenter.canCloseDialog()

    /**
     * onConfirm comes from the close button and onCancel from the stay button, each after the view
     * is hidden.
     */
    interface FeedInterstitialEventListener {
        fun onConfirm()

        fun onCancel()
    }
}
