/*
 * Gson target for the impression reply, where missing keys leave code at 0 and message null.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.google.gson.annotations.SerializedName;

public class ImpressionResponse {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

}
