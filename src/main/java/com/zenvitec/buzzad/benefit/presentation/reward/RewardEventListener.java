/*
 * In the shown code, onRequested comes before the request is sent, followed by exactly one of
 * onSuccess or onFailure.
 */
package com.zenvitec.buzzad.benefit.presentation.reward;

/**
 * Hears how a reward request for a clicked campaign goes.
 */
public interface RewardEventListener {
    void onRequested();

    void onSuccess();

    void onFailure(RewardResult rewardResult);

    void onClicked();
}
