/*
 * RewardEventListener whose request, failure, success and click callbacks all do nothing, so using
 * it produces no reaction to reward events.
 */
package app.reward.listeners;

import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

public class EmptyRewardEventListener implements RewardEventListener {
    @Override
    public void onRequested() {

    }

    @Override
    public void onFailure(RewardResult rewardResult) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onClicked() {

    }
}
