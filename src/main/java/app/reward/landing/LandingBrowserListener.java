/*
 * Follows the browser through one landing-reward attempt for a campaign and turns its events into
 * a reward request or a failure result. The constructor takes the campaign's landing reward from
 * the manager once. A page load sets the landed flag, which later load errors and deep links
 * check. Load errors before any page has loaded, landings and browser closes each detach this
 * listener from the manager before acting. A deep link detaches it only after a page has loaded.
 * The result listener may be null, and then failures are not reported.
 */
package app.reward.landing;

import com.zenvitec.buzzad.benefit.core.models.Event;
import com.zenvitec.buzzad.benefit.core.models.Reward;
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign;
import com.zenvitec.buzzad.benefit.presentation.os.NetworkStatus;
import com.zenvitec.buzzad.benefit.presentation.reward.LandingRewardManager;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;
import com.zenvitec.buzzad.browser.BuzzAdBrowser;

public class LandingBrowserListener extends BuzzAdBrowser.OnBrowserEventListener {

    public final LandingRewardManager manager;
    public final NativeCampaign campaign;
    public final RewardEventListener listener;

    /**
     * Null when the campaign has no landing event; then onLanding and onBrowserClosed only detach
     * the listener.
     */
    public Reward reward;
    /**
     * Once true, later load errors are ignored and a deep link can lead to a reward request.
     */
    public boolean landed = false;

    public LandingBrowserListener(LandingRewardManager manager,
            NativeCampaign campaign, RewardEventListener listener) {
        this.manager = manager;
        this.campaign = campaign;
        this.listener = listener;

        Event landingEvent = this.manager.getLandingEvent(this.campaign);
        this.reward = landingEvent == null ? null : landingEvent.getReward();
    }

    @Override
    public void onPageLoaded(String targetUrl) {
        landed = true;
    }
    @Override
    public void onPageLoadError() {
        // An error after a page has already loaded keeps the listener attached and reports
        // nothing.
        if (landed) {
            return;
        }

        LandingRewardManager.removeBrowserListener(this.manager, this);

        if (this.listener == null) {
            return;
        }

        // A null network type means no connection, which is reported as UNKNOWN_NETWORK_ERROR; any
        // known type gives UNKNOWN_ERROR.
        if (new NetworkStatus(this.manager.context).getNetworkType() == null) {
            this.listener.onFailure(RewardResult.UNKNOWN_NETWORK_ERROR);
        } else {
            this.listener.onFailure(RewardResult.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onLanding() {
        LandingRewardManager.removeBrowserListener(this.manager, this);

        if (this.reward != null) {
            if (!this.reward.isRewarded()) {
                LandingRewardManager.requestReward(this.manager, this.campaign, this.listener);
            } else if (this.listener != null) {
                this.listener.onFailure(RewardResult.ALREADY_PARTICIPATED);
            }
        }
    }

    @Override
    public void onDeepLinkOpened() {
        // A deep link before any page has loaded does nothing and leaves the listener registered.
        if (this.landed) {
            LandingRewardManager.removeBrowserListener(this.manager, this);
            // Requests the reward without checking the reward taken in the constructor.
            LandingRewardManager.requestReward(this.manager, this.campaign, this.listener);
        }
    }

    @Override
    public void onBrowserClosed() {
        LandingRewardManager.removeBrowserListener(this.manager, this);

        // Reports TOO_SHORT_TO_PARTICIPATE only while an existing reward is still unrewarded;
        // closing after the reward arrived stays silent.
        if (this.reward != null && !this.reward.isRewarded() && this.listener != null) {
            this.listener.onFailure(RewardResult.TOO_SHORT_TO_PARTICIPATE);
        }
    }
}
