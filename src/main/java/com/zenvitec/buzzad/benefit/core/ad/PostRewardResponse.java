/*
 * Gson model of the reply to a reward post: a code, a message and the reward credited.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.google.gson.annotations.SerializedName;

/**
 * The ad server's answer to a reward post.
 */
public final class PostRewardResponse {
    /**
     * Fields absent from the JSON keep their defaults, 0 or null.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("reward")
    public int reward;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getReward() {
        return reward;
    }
}
