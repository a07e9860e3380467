/*
 * Runs the same checks on both interstitial hosts, InterstitialAdDialog and
 * InterstitialAdBottomSheet, for unit 1001. Each show() call only starts an activity.
 * checkInterstitial builds that activity from the application's next started intent, waits for the
 * pager to fill, then presses the feed, inquiry and close buttons in turn. The feed callback
 * passed to show() is counted across both hosts, so a total of 2 means each host called it once.
 */
package com.zenvitec.buzzad.benefit.presentation;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.interstitial.dialog.InterstitialAdDialog;
import com.zenvitec.buzzad.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet;
import com.zenvitec.buzzad.browser.BuzzAdBrowserActivity;
import com.zenvitec.buzzad.browser.LandingInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The interstitial dialog and sheet show the stand-in's ads of unit 1001 as pages; their buttons
 * open the feed, the inquiry page, and close.
 */
public class InterstitialTest extends StandInServerTest {
    @Test
    public void dialogAndSheetShowAdPagesAndTheirButtonsWork() throws Exception {
        AtomicInteger feedOpened = new AtomicInteger();
        // The counter is the only way the goToFeed button's effect is observed.
        InterstitialAdDialog.show(context, "1001", null, feedOpened::incrementAndGet);
        checkInterstitial(InterstitialAdDialog.class);
        InterstitialAdBottomSheet.show(context, "1001", null, feedOpened::incrementAndGet);
        checkInterstitial(InterstitialAdBottomSheet.class);
        assertEquals(2, feedOpened.get());
    }

    private void checkInterstitial(Class<? extends Activity> host) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(host, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.adPager);
        await(() -> pager.getChildCount() > 0);
        // Three pages, one for each ad the server returns for the unit.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Morning Coffee Deal", ((TextView) pager.getChildAt(0).findViewById(R.id.ad_title_text)).getText().toString());

        activity.findViewById(R.id.goToFeedButton).performClick();
        activity.findViewById(R.id.inquiryButton).performClick();
        // The inquiry opens in BuzzAdBrowserActivity. Its URL, read from the LandingInfo extra,
        // has to point at the server's /inquiry with unit_id=1001.
        Intent inquiry = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuzzAdBrowserActivity.class.getName(), inquiry.getComponent().getClassName());
        String url = ((LandingInfo) inquiry.getSerializableExtra(BuzzAdBrowserActivity.EXTRA_LANDING_INFO)).getLandingUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/inquiry?") && url.contains("unit_id=1001"));
        activity.findViewById(R.id.closeButton).performClick();
        // Close finishes the host activity.
        assertTrue(activity.isFinishing());
    }
}
