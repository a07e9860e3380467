/*
 * Sends a campaign's tracking requests and carries out its clicks. impress and callClickBeacons
 * queue one Volley request per URL on the shared queue, and click runs the click gate before the
 * caller's continuation. launchLanding sends the beacons, registers browser listeners, picks a
 * reward manager and only then hands the page to the Launcher.
 */
package com.zenvitec.buzzad.benefit.presentation.common;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.android.volley.RequestQueue;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.ad.ClickBeaconRequest;
import com.zenvitec.buzzad.benefit.core.ad.ImpressionRequest;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Event;
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.click.ClickCommand;
import com.zenvitec.buzzad.benefit.presentation.click.ClickCommandFactory;
import com.zenvitec.buzzad.benefit.presentation.click.ContinueCommand;
import com.zenvitec.buzzad.benefit.presentation.click.ContinueListener;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.reward.LandingRewardManager;
import com.zenvitec.buzzad.benefit.presentation.reward.NativeAdRewardManager;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener;
import com.zenvitec.buzzad.browser.BuzzAdBrowser;

import java.util.Collection;

import app.browser.tracking.BrowserReturnTracker;

/**
 * What a campaign's impressions and clicks do: the impression and click-beacon requests, and the
 * landing page with the reward it earns.
 */
public class CampaignInteractor {
    public final Context context;
    public final RequestQueue requestQueue;
    public final Launcher launcher;

    public CampaignInteractor(Context context, RequestQueue requestQueue, Launcher launcher) {
        this.context = context;
        this.requestQueue = requestQueue;
        this.launcher = launcher;
    }

    public void impress(Collection<String> impressionUrls) {
        // A null collection sends nothing; a URL listed twice is requested twice.
        if (impressionUrls != null) {
            for (String url : impressionUrls) {
                requestQueue.add(new ImpressionRequest(url));
            }
        }
    }

    public void callClickBeacons(Collection<String> clickBeacons) {
        if (clickBeacons != null) {
            for (String url : clickBeacons) {
                requestQueue.add(new ClickBeaconRequest(url));
            }
        }
    }

    /**
     * Lets the click through the SDK's click gate (sign-in), then lets the click go on. The
     * caller sends the click beacons (the video presenter sends them when playback starts).
     */
    public void click(NativeAd nativeAd, ContinueListener continueListener) {
        ClickCommandFactory factory = BuzzAdBenefit.getInstance().getClickCommandFactory();
        // Without a factory the click goes on at once; with one, the factory is bound to the ad's
        // unit before the command is chosen.
        ClickCommand command = factory == null ? new ContinueCommand(continueListener)
                : factory.with(context, nativeAd.getUnitId()).getClickCommand(continueListener);
        command.execute();
    }

    /**
     * Sends the ad's click beacons and opens its landing page. An ad with a landing event is
     * rewarded for the stay; a CPC ad with a reward left is rewarded once the page has taken its
     * view off screen.
     */
    public void launchLanding(View view, NativeAd nativeAd, RewardEventListener listener) {
        Ad ad = nativeAd.getAd();
        // Beacons go out before the page opens, whether or not a reward applies.
        callClickBeacons(ad.getClickBeacons());
        // Listeners are added before launch so they see the browser open; each call adds a new
        // BrowserReturnTracker.
        BuzzAdBrowser.getInstance(context).addBrowserEventListener(new BrowserReturnTracker(this, nativeAd, context));
        new BrowserOpenChecker(context).start();
        // A landing event wins, so a CPC ad that has one is tracked only by LandingRewardManager.
        if (ad.getEvent(Event.Type.LANDING) != null) {
            new LandingRewardManager(context).startTracking(nativeAd, listener);
        } else if (!nativeAd.isParticipated() && nativeAd.getAvailableReward() > 0
                && AdRevenueType.CPC == AdRevenueType.Companion.getAdRevenueTypeFromName(ad.getRevenueType())) {
            // Reached only for an ad without a landing event that is not yet participated, has
            // reward left and is CPC, such as a CPC ad with 10 points still open; a CPA ad or one
            // with 0 left gets no reward tracking.
            new NativeAdRewardManager(context, nativeAd).startTracking(view, listener);
        }
        // The page is the creative's click URL, opened with the ad and unit id attached.
        launcher.launch(context, new LaunchInfo.Builder(Uri.parse(ad.getCreative().getClickUrl()))
                .ad(ad).unitId(nativeAd.getUnitId()).build());
    }
}
