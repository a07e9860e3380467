/*
 * Ties a campaign's landing reward to the shared browser instance. startTracking registers a
 * browser listener built for the campaign. The static helpers take the manager as an argument,
 * which lets that listener and the request and result listeners call back into it. Control runs
 * from the browser listener to requestReward, which queues the landing event's tracking request.
 * The outcome then comes back through handleRewardResult.
 */
package com.zenvitec.buzzad.benefit.presentation.reward;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.ad.RewardEventRequest;
import com.zenvitec.buzzad.benefit.core.models.Event;
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.browser.BuzzAdBrowser;

import app.reward.landing.LandingBrowserListener;
import app.reward.landing.RewardRequestListener;
import app.reward.landing.RewardResultListener;

/**
 * The landing reward of one opened campaign: listens to the browser until the user has stayed
 * the landing event's time, then reports the event to its URL.
 */
public class LandingRewardManager {
    public final Context context;
    /**
     * Holds the listener registered by startTracking; it is the one to hand to
     * removeBrowserListener.
     */
    public BuzzAdBrowser.OnBrowserEventListener browserEventListener;

    public LandingRewardManager(Context context) {
        this.context = context;
    }

    public void startTracking(NativeCampaign campaign, RewardEventListener listener) {
        browserEventListener = new LandingBrowserListener(this, campaign, listener);
        BuzzAdBrowser.getInstance(context).addBrowserEventListener(browserEventListener);
    }

    /**
     * Ads and articles keep their events on different models; any other campaign type has no
     * landing event and gives null.
     */
    public Event getLandingEvent(NativeCampaign campaign) {
        if (campaign instanceof NativeAd) {
            return ((NativeAd) campaign).getAd().getEvent(Event.Type.LANDING);
        } else if (campaign instanceof NativeArticle) {
            return ((NativeArticle) campaign).getArticle().getEvent(Event.Type.LANDING);
        }
        return null;
    }

    /**
     * The stay the landing event asks for, in milliseconds; 0 without an event.
     */
    public static long getLandingDuration(Event landingEvent) {
        // Example: an event whose getDuration is 5000 gives 5000.
        return landingEvent == null ? 0 : landingEvent.getDuration();
    }

    public static void removeBrowserListener(LandingRewardManager manager, BuzzAdBrowser.OnBrowserEventListener listener) {
        BuzzAdBrowser.getInstance(manager.context).removeBrowserEventListener(listener);
    }

    public static void requestReward(LandingRewardManager manager, NativeCampaign campaign, RewardEventListener listener) {
        if (listener != null) {
            // onRequested fires before the request is queued, so the listener hears it whatever
            // the request's outcome.
            listener.onRequested();
        }
        // The tracking URL comes from the campaign's landing event, so the campaign must have one.
        // The response goes to a request listener built from the same manager, campaign and
        // listener.
        BuzzAdBenefit.getInstance().getCore().getRequestQueue().add(new RewardEventRequest(
                manager.getLandingEvent(campaign).getTrackingUrl(), new RewardRequestListener(manager, campaign, listener)));
    }

    /**
     * A null exception is a delivered reward.
     */
    public static void handleRewardResult(LandingRewardManager manager, NativeCampaign campaign,
                                          RewardEventListener listener, Exception e) {
        // A fresh result listener is built from the same three values for each outcome, and
        // exactly one of its two methods runs.
        RewardResultListener result = new RewardResultListener(manager, campaign, listener);
        if (e == null) {
            result.onSuccess();
        } else {
            result.onFailure(e);
        }
    }
}
