/*
 * Holds the feed banner placement read by Gson from the "placement" key; an absent or null value
 * reads as NONE through the placement getter.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.config

import com.google.gson.annotations.SerializedName

data class FeedBannerConfig(@SerializedName("placement") private val _placement: Placement? = null) {
    enum class Placement {
        @SerializedName("header")
        HEADER,
        @SerializedName("overlay")
        OVERLAY,
        NONE,
    }

    val placement: Placement
        get() = _placement ?: Placement.NONE

    companion object {
        const val TAG = "adn_banner"
    }
}
