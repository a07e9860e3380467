/*
 * Holds the views that an ad is rendered into, plus an optional click listener. The container,
 * title and media views are required and are passed to the Builder's constructor. All other views
 * start as null and are filled in through chainable setters. build copies the current values into
 * an immutable binder, and the private constructor leaves Builder as the only way to create one.
 */
package com.zenvitec.adnadloader

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class AdnViewBinder private constructor(
    val containerView: FrameLayout,
    val titleTextView: TextView,
    val bodyTextView: TextView?,
    val profileIconView: ImageView?,
    val profileNameTextView: TextView?,
    val mediaView: FrameLayout,
    val ctaView: FrameLayout?,
    val sdkAdClickListener: SdkAdClickListener?,
    val logoIconView: ImageView?,
    val recommendationTextViewHolder: FrameLayout?,
) {

    /**
     * Builder is a data class, so equality, hashCode and copy cover only the three required views.
     * Optional views set on a builder are not carried over by copy.
     */
    data class Builder(
        val containerView: FrameLayout,
        val titleTextView: TextView,
        val mediaView: FrameLayout,
    ) {

        /**
         * Any optional view left null reaches the binder as null, so code reading the binder must
         * handle its absence.
         */
        private var bodyTextView: TextView? = null
        private var profileIconView: ImageView? = null
        private var profileNameTextView: TextView? = null
        private var ctaView: FrameLayout? = null
        private var sdkAdClickListener: SdkAdClickListener? = null
        private var logoIconView: ImageView? = null
        private var recommendationTextViewHolder: FrameLayout? = null

        /**
         * Reads the fields at call time, so setter calls made after build affect only binders
         * built later.
         */
        fun build(): AdnViewBinder = AdnViewBinder(
            containerView = containerView,
            titleTextView = titleTextView,
            bodyTextView = bodyTextView,
            profileIconView = profileIconView,
            profileNameTextView = profileNameTextView,
            mediaView = mediaView,
            ctaView = ctaView,
            sdkAdClickListener = sdkAdClickListener,
            logoIconView = logoIconView,
            recommendationTextViewHolder = recommendationTextViewHolder,
        )

        fun setBodyTextView(bodyTextView: TextView?): Builder {
            this.bodyTextView = bodyTextView
            return this
        }

        fun setCtaView(ctaView: FrameLayout?): Builder {
            this.ctaView = ctaView
            return this
        }

        fun setLogoIconView(logoIconView: ImageView?): Builder {
            this.logoIconView = logoIconView
            return this
        }

        fun setProfileIconView(profileIconView: ImageView?): Builder {
            this.profileIconView = profileIconView
            return this
        }

        fun setProfileNameTextView(profileNameTextView: TextView?): Builder {
            this.profileNameTextView = profileNameTextView
            return this
        }

        fun setRecommendationTextViewHolder(recommendationTextViewHolder: FrameLayout?): Builder {
            this.recommendationTextViewHolder = recommendationTextViewHolder
            return this
        }

        fun setSdkAdClickListener(sdkAdClickListener: SdkAdClickListener?): Builder {
            this.sdkAdClickListener = sdkAdClickListener
            return this
        }
    }
}
