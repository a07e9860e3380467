/*
 * Reports how long the user stayed in the in-app browser for one campaign. The constructor and
 * each open event stamp openedAt. On close, the unit id, line item id and landing event are read
 * from the campaign when it is a NativeAd or NativeArticle, and a "landing"/"returned" event with
 * the stay duration goes to BenefitBI. Opening a deep link removes the tracker from the browser,
 * so no later close is reported by it.
 */
package app.browser.tracking;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BenefitBI;
import com.zenvitec.buzzad.benefit.core.models.Event;
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.reward.LandingRewardManager;
import com.zenvitec.buzzad.browser.BuzzAdBrowser;

import java.util.HashMap;

public class BrowserReturnTracker extends BuzzAdBrowser.OnBrowserEventListener {
    public final CampaignInteractor interactor;
    public final NativeCampaign campaign;
    public final Context context;
    /**
     * Set in the constructor so that a close with no prior open event still has a start time;
     * every open event resets it.
     */
    public long openedAt;

    public BrowserReturnTracker(CampaignInteractor interactor, NativeCampaign campaign, Context context) {
        this.openedAt = System.currentTimeMillis();
        this.interactor = interactor;
        this.campaign = campaign;
        this.context = context;
    }

    @Override
    public void onBrowserClosed() {
        long closedAt = System.currentTimeMillis();
        String unitId = null;
        long lineItemId;
        Event landingEvent;
        if (campaign instanceof NativeAd) {
            NativeAd ad = (NativeAd) campaign;
            unitId = ad.getUnitId();
            lineItemId = ad.getAd().getId();
            landingEvent = ad.getAd().getEvent(Event.Type.LANDING);
        } else if (campaign instanceof NativeArticle) {
            NativeArticle article = (NativeArticle) campaign;
            unitId = article.getUnitId();
            lineItemId = article.getArticle().getId();
            landingEvent = article.getArticle().getEvent(Event.Type.LANDING);
        } else {
            // Other campaign types leave unitId null, so no event is sent and these defaults are
            // never reported.
            lineItemId = 0;
            landingEvent = null;
        }
        if (unitId != null) {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("minimum_stay_duration_for_reward", LandingRewardManager.getLandingDuration(landingEvent));
            // Milliseconds from the latest open, or construction, to this close; for example,
            // opened at 1000 and closed at 6500 gives 5500.
            properties.put("stayed_duration", closedAt - openedAt);
            properties.put("lineitem_id", lineItemId);
            BenefitBI.trackEvent(unitId, "landing", "returned", properties);
        }
    }

    @Override
    public void onBrowserOpened() {
        openedAt = System.currentTimeMillis();
    }

    @Override
    public void onDeepLinkOpened() {
        // Unregisters this listener from the browser instance obtained with the stored context.
        BuzzAdBrowser.getInstance(context).removeBrowserEventListener(this);
    }
}
