/*
 * Passes a reward request's outcome to LandingRewardManager.handleRewardResult with the stored
 * manager, campaign and listener. Success passes a null exception and failure passes the caught
 * one.
 */
package app.reward.landing;

import com.zenvitec.buzzad.benefit.core.ad.RewardEventRequest;
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign;
import com.zenvitec.buzzad.benefit.presentation.reward.LandingRewardManager;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener;

public class RewardRequestListener implements RewardEventRequest.RewardEventRequestResultListener {

    public final LandingRewardManager manager;
    public final NativeCampaign campaign;
    public final RewardEventListener listener;

    public RewardRequestListener(LandingRewardManager manager,
            NativeCampaign campaign,
            RewardEventListener listener) {
        this.manager = manager;
        this.campaign = campaign;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // Here the null exception is the only thing that marks the result as a success.
        LandingRewardManager.handleRewardResult(manager, campaign, listener,null);
    }

    @Override
    public void onFailure(Exception e) {
        LandingRewardManager.handleRewardResult(manager, campaign, listener, e);
    }
}
