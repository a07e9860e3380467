/*
 * Drives InterstitialAdBottomSheet for unit 1001 and checks what clicks and elapsed time produce
 * at the server. showAdPage logs in a user, lets show() start the sheet, builds the sheet from
 * that intent and turns its ViewPager to the requested ad. openBrowser builds the
 * BuzzAdBrowserActivity that the sheet started on a click. Timed behaviour is driven by
 * idleMainLooper with a duration, which advances the main looper's clock so delayed callbacks fire
 * without real waiting. Network results are awaited because they arrive from other threads.
 */
package com.zenvitec.buzzad.benefit.presentation;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet;
import com.zenvitec.buzzad.benefit.presentation.media.CtaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.browser.BuzzAdBrowserActivity;
import com.zenvitec.buzzad.browser.BuzzAdBrowserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ads of the stand-in's unit 1001 as the interstitial sheet shows them: impressions, clicks
 * (click beacon, landing browser) and the landing and click rewards.
 */
public class AdClickTest extends StandInServerTest {
    /**
     * Set by showAdPage. openBrowser reads the sheet's next started activity from it, and the
     * tests pause and resume it around the landing page.
     */
    private ActivityController<InterstitialAdBottomSheet> sheet;

    @Test
    public void clickOpensLandingAndStayWithScrollBonusPostsLandingReward() throws Exception {
        NativeAdView page = showAdPage(501);
        NativeAd ad = page.getNativeAd();
        page.findViewById(R.id.ad_cta_view).performClick();
        // The click beacon goes out on the click itself, before the landing page is opened.
        await(() -> server.requests("/click/501").size() == 1);

        ActivityController<BuzzAdBrowserActivity> browser = openBrowser();
        assertEquals("Morning Coffee Deal", browser.get().getTitle().toString());
        BuzzAdBrowserFragment fragment = (BuzzAdBrowserFragment) browser.get().getSupportFragmentManager()
                .findFragmentById(R.id.browserFragmentContainer);
        // Scrolling down to 400 is what earns the bottom bonus named in the comment below.
        fragment.webView.scrollTo(0, 400);
        // 2 s of the ad's 3 s landing time, plus the 1 s bonus for reaching the bottom
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        // The landing post and the ad's participated flag settle asynchronously, so both are
        // polled together.
        await(() -> server.requests("/reward-events/501/landing").size() == 1 && ad.isParticipated());
        // The broader path is asserted to hold exactly one request, so no other reward event was
        // posted.
        assertEquals(1, server.requests("/reward-events/").size());
        // Once the ad is participated, the CTA reads "Done".
        assertEquals("Done", ((CtaView) page.findViewById(R.id.ad_cta_view)).getCtaTextView().getText().toString());
    }

    @Test
    public void leavingTheLandingEarlyPostsNothing() throws Exception {
        NativeAdView page = showAdPage(501);
        page.findViewById(R.id.ad_cta_view).performClick();

        ActivityController<BuzzAdBrowserActivity> browser = openBrowser();
        // Two seconds stays under the 3 s landing time, so closing now leaves the landing reward
        // unearned.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        browser.get().findViewById(R.id.closeButton).performClick();
        assertTrue(browser.get().isFinishing());
        browser.pause().stop().destroy();
        // Five more seconds of looper time let any pending timer fire after the browser is gone.
        // The assertions then require that nothing was posted.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);

        assertTrue(server.requests("/reward-events/").isEmpty());
        assertFalse(page.getNativeAd().isParticipated());
    }

    /** The interstitial sheet of unit 1001 (the stand-in's ads 501, 502, 503), turned to the ad's page. */
    private NativeAdView showAdPage(long adId) throws Exception {
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder().userId("user-1").build());
        // show() only starts an activity through an intent. The next line takes that intent from
        // the application, and Robolectric builds the sheet from it.
        InterstitialAdBottomSheet.show(context, "1001", null, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        sheet = Robolectric.buildActivity(InterstitialAdBottomSheet.class, intent).setup();
        ViewPager pager = sheet.get().adPager;
        await(() -> pager.getChildCount() > 0);
        // The page index is the ad id minus 501, so 501, 502 and 503 map to 0, 1 and 2. For
        // example, ad 503 turns to page 2.
        pager.setCurrentItem((int) (adId - 501), false);
        ShadowLooper.idleMainLooper();
        // The child is matched by ad id, not by position, because the pager's children are only
        // the pages it currently holds.
        for (int i = 0; i < pager.getChildCount(); i++) {
            NativeAdView page = (NativeAdView) pager.getChildAt(i);
            if (page.getNativeAd().getAd().getId() == adId) {
                return page;
            }
        }
        throw new AssertionError("no page for ad " + adId);
    }

    @Test
    public void seenAdRecordsImpressionOnceAndClickRewardIsGivenOnce() throws Exception {
        NativeAdView page = showAdPage(503);
        // Three seconds of looper time with the page shown come before the impression is awaited.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        await(() -> server.requests("/imp/503").size() == 1);

        page.findViewById(R.id.ad_cta_view).performClick();
        openBrowser();
        // the landing page covers the sheet, then the user comes back
        sheet.pause().stop();
        // Three seconds of looper time pass while the sheet is stopped, standing for time spent on
        // the landing page.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        sheet.start().resume();
        await(() -> page.getNativeAd().isParticipated());
        // A second click after participation. It sends a second click beacon but, as asserted
        // below, no second reward.
        page.findViewById(R.id.ad_cta_view).performClick();
        sheet.pause().stop();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        // the beacons go out on Volley's network threads
        await(() -> server.requests("/click/503").size() >= 2);

        // The impression is recorded once even though the sheet was stopped and restarted. Two
        // clicks give two beacons, and there is a single reward, for campaign 503.
        assertEquals(1, server.requests("/imp/503").size());
        assertEquals(2, server.requests("/click/503").size());
        assertEquals(1, server.requests("/rewards").size());
        assertEquals("503", formValue(server.requests("/rewards").get(0).body, "campaign_id"));
    }

    private ActivityController<BuzzAdBrowserActivity> openBrowser() {
        Intent browserIntent = shadowOf(sheet.get()).getNextStartedActivity();
        assertEquals(BuzzAdBrowserActivity.class.getName(), browserIntent.getComponent().getClassName());
        return Robolectric.buildActivity(BuzzAdBrowserActivity.class, browserIntent).setup();
    }

    /**
     * The same form parsing as in RewardsAndEventsTest: the URL-decoded value of the first pair
     * with the given name, or null.
     */
    private static String formValue(String form, String name) throws Exception {
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(name)) {
                return java.net.URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        return null;
    }
}
