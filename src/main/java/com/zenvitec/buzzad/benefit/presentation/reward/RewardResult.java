package com.zenvitec.buzzad.benefit.presentation.reward;

/**
 * Why a reward was or was not given for an ad.
 */
public enum RewardResult {
    ALREADY_PARTICIPATED,
    UNKNOWN_NETWORK_ERROR,
    UNKNOWN_ERROR,
    TOO_SHORT_TO_PARTICIPATE,
    BROWSER_NOT_LAUNCHED
}
