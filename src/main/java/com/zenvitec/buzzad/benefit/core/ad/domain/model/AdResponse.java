/*
 * Gson model of an ad fetch reply in the shape given in the type comment. The ads and paging key
 * inside result match the two fields of AdResult.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.model;

import com.google.gson.annotations.SerializedName;
import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.List;

/**
 * The ad server's answer to an ad request: {@code {"code", "message", "result": {"ads", "paging_key"}}}.
 */
public final class AdResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    /**
     * Null when the reply has no result object, so check it before reading ads.
     */
    @SerializedName("result")
    public Result result;

    public Result getResult() {
        return result;
    }

    public static final class Result {
        @SerializedName("ads")
        public List<Ad> ads;
        /**
         * Read from paging_key, and null when the server sends none.
         */
        @SerializedName("paging_key")
        public String pagingKey;

        public List<Ad> getAds() {
            return ads;
        }

        public String getPagingKey() {
            return pagingKey;
        }
    }
}
