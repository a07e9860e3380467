/*
 * Lists the reward outcomes and maps a failed request's exception to one of them.
 */
package com.zenvitec.buzzad.benefit.presentation.reward;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;

/**
 * Why a reward was or was not given for an ad.
 */
public enum RewardResult {
    ALREADY_PARTICIPATED,
    UNKNOWN_NETWORK_ERROR,
    UNKNOWN_ERROR,
    TOO_SHORT_TO_PARTICIPATE,
    BROWSER_NOT_LAUNCHED;

    /**
     * A failed reward request as a result: a network failure or anything else.
     */
    public static RewardResult getNativeAdRewardResultFromException(Exception e) {
        // Only Volley network and timeout errors count as network failures; any other exception,
        // and null, gives UNKNOWN_ERROR.
        if (e instanceof NetworkError || e instanceof TimeoutError) {
            return UNKNOWN_NETWORK_ERROR;
        }
        return UNKNOWN_ERROR;
    }
}
