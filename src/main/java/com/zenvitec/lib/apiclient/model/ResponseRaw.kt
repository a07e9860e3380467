package com.zenvitec.lib.apiclient.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every ad-server reply: a message, a code and the payload under "result".
 */
data class ResponseRaw<T>(
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: Int,
    @SerializedName("result")
    val result: T?
)
