/*
 * Handles the final outcome of a landing reward request. Both outcomes first remove the manager's
 * current browser listener from the browser singleton and clear the field, so no further browser
 * events reach it. On success, every pooled copy of the campaign is found by id and has its
 * landing reward marked, and then the listener is told. On failure, the exception is mapped to a
 * RewardResult for the listener. A null listener is allowed, and then the pool updates still run.
 */
package app.reward.landing;

import com.zenvitec.buzzad.benefit.core.ad.RewardEventRequest;
import com.zenvitec.buzzad.benefit.core.models.Event;
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticlePool;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdPool;
import com.zenvitec.buzzad.benefit.presentation.reward.LandingRewardManager;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;
import com.zenvitec.buzzad.browser.BuzzAdBrowser;

public class RewardResultListener implements RewardEventRequest.RewardEventRequestResultListener {

    public final LandingRewardManager manager;
    public final NativeCampaign campaign;
    public final RewardEventListener listener;

    public RewardResultListener(LandingRewardManager manager,
            NativeCampaign campaign,
            RewardEventListener listener) {
        this.manager = manager;
        this.campaign = campaign;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // This happens before the pools and listener are touched, so a result cannot race with
        // further browser callbacks through this listener.
        BuzzAdBrowser.OnBrowserEventListener browserListener = this.manager.browserEventListener;
        BuzzAdBrowser.getInstance(this.manager.context).removeBrowserEventListener(browserListener);
        this.manager.browserEventListener = null;

        // mark the landing reward as received on every pooled copy of the campaign
        if (this.campaign instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) this.campaign;
            Event landingEvent = nativeAd.getAd().getEvent(Event.Type.LANDING);
            // True only when the ad's available reward equals the landing reward's receivable
            // amount: available 10 with receivable 10 also marks each pooled ad rewarded, while
            // available 15 with receivable 10 marks only their landing rewards.
            boolean rewarded = landingEvent != null && landingEvent.getReward() != null
                    && nativeAd.getAvailableReward() == landingEvent.getReward().getReceivableAmount();
            // Visits every pooled ad sharing this ad's id, not just this instance.
            NativeAdPool.getInstance().iterateAds(nativeAd.getAd().getId(), new NativeAdRewardAction(rewarded));
        } else if (this.campaign instanceof NativeArticle) {
            NativeArticlePool.getInstance().iterateArticles(
                    ((NativeArticle) this.campaign).getArticle().getId(), new NativeArticleRewardAction());
        }

        if (this.listener != null) {
            this.listener.onSuccess();
        }
    }

    @Override
    public void onFailure(Exception e) {
        BuzzAdBrowser.OnBrowserEventListener browserListener = this.manager.browserEventListener;
        BuzzAdBrowser.getInstance(this.manager.context).removeBrowserEventListener(browserListener);
        this.manager.browserEventListener = null;

        if (this.listener != null) {
            // The exception is converted by RewardResult.getNativeAdRewardResultFromException.
            this.listener.onFailure(RewardResult.getNativeAdRewardResultFromException(e));
        }
    }
}
