/*
 * Describes one ad request: the network and placement to load, plus optional display, publisher,
 * referral and image-loader settings. The constructor is private, so instances come only from
 * Builder. Builder takes the network and placement up front, collects the optional values through
 * chainable setters, and build copies them into an immutable object.
 */
package com.zenvitec.adnadloader

import com.zenvitec.imageloader.ImageLoader

class AdnAdLoadData private constructor(
    val type: AdnNetwork,
    val placementId: String,
    val adInfoIconPosition: AdInfoIconPosition?,
    val autoPlayPolicy: AutoPlayPolicy?,
    val publisherId: String?,
    val referralUrl: String?,
    val imageLoader: ImageLoader?){


    enum class AdnNetwork{
        ADFIT_BANNER,
        ADFIT_NATIVE,
        OUTBRAIN,
    }

    enum class AdInfoIconPosition {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    enum class AutoPlayPolicy {
        DISABLED,
        ENABLED,
        ON_WIFI
    }

    /**
     * Builder is a data class, so equals, hashCode, toString and copy see only type and
     * placementId. Builders with different optional settings compare equal, and copy resets every
     * optional value to null.
     */
    data class Builder(
        val type: AdnNetwork,
        val placementId: String
    ){

        /**
         * Each optional value stays null until its setter runs, and build passes that null through
         * unchanged.
         */
        private var adInfoIconPosition: AdInfoIconPosition? = null
        private var autoPlayPolicy: AutoPlayPolicy? = null
        private var publisherId: String? = null
        private var referralUrl: String? = null
        private var imageLoader: ImageLoader? = null

        fun build(): AdnAdLoadData{
            return AdnAdLoadData(
                type=type,
                adInfoIconPosition = adInfoIconPosition,
                autoPlayPolicy = autoPlayPolicy,
                imageLoader = imageLoader,
                placementId = placementId,
                publisherId = publisherId,
                referralUrl = referralUrl,
            )
        }

        fun setAdInfoIconPosition(adInfoIconPosition: AdInfoIconPosition?): Builder {
            this.adInfoIconPosition =adInfoIconPosition
            return this
        }

        fun setAutoPlayPolicy(autoPlayPolicy: AutoPlayPolicy?): Builder {
            this.autoPlayPolicy = autoPlayPolicy
            return this
        }

        /**
         * Unlike the other setters, this one takes a non-null loader, so a set loader cannot be
         * cleared back to null on the same builder.
         */
        fun setImageLoader(imageLoader: ImageLoader): Builder {
            this.imageLoader = imageLoader
            return this
        }

        fun setPublisherId(publisherId: String?): Builder {
            this.publisherId = publisherId
            return this
        }

        fun setReferralUrl(referralUrl: String?): Builder {
            this.referralUrl = referralUrl
            return this
        }
    }
}
