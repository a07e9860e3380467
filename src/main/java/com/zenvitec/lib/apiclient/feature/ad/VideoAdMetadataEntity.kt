/*
 * Gson fills this immutable class from a video ad's metadata JSON by the @SerializedName keys, so
 * property names can differ from wire keys, as webViewMode reads visible_final.
 */
package com.zenvitec.lib.apiclient.feature.ad

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has no default.
 */
data class VideoAdMetadataEntity(
    @SerializedName("minimum_time")
    val minimumTime: VideoAdMinimumTime,
    @SerializedName("show_landing_page_on_overlay")
    val showLandingPageOnOverlay: Boolean,
    @SerializedName("final_landing_beacon")
    val finalLandingBeacon: String,
    @SerializedName("postback_url")
    val postbackUrl: String,
    @SerializedName("session_id")
    val sessionId: String,
    /**
     * 웹 모드를 사용할 것인지 체크
     */
    @SerializedName("visible_final")
    val webViewMode: Boolean
)
