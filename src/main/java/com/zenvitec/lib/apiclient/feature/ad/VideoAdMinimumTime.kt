/*
 * Gson fills this nested minimum_time object: a type string plus an integer time.
 */
package com.zenvitec.lib.apiclient.feature.ad

import com.google.gson.annotations.SerializedName

data class VideoAdMinimumTime(
    @SerializedName("type")
    val type: String,
    @SerializedName("time")
    val time: Int
)
