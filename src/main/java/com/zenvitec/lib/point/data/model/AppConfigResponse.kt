package com.zenvitec.lib.point.data.model

import com.google.gson.annotations.SerializedName

/**
 * The point server's answer for the app: its redeem settings and the rate of points to the app's
 * currency.
 */
data class AppConfigResponse(
    @SerializedName("app_config")
    val appConfig: AppConfigEntity,

    @SerializedName("point_rate")
    val pointRate: Int
)
