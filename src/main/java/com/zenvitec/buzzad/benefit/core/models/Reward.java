/*
 * Gson fills the three fields from the JSON keys in their annotations, and the getters read them
 * back.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * The reward of an ad event: the amount the user can still receive and whether it was received.
 */
public final class Reward {
    @SerializedName("amount")
    public int amount;
    @SerializedName("receivable_amount")
    public int receivableAmount;
    @SerializedName("rewarded")
    public boolean rewarded;

    public int getAmount() {
        return amount;
    }

    public int getReceivableAmount() {
        return receivableAmount;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    /**
     * Sets the flag on this object only, and amount and receivableAmount keep the values the
     * server sent.
     */
    public void markAsRewarded() {
        rewarded = true;
    }
}
