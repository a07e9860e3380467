package com.zenvitec.buzzad.benefit.presentation.feed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.adnadloader.SdkIntegrationChecker;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialView;
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.NavigateToFeedCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.NavigateToFeedLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * FeedActivity for the stand-in's unit 1001: how it is opened, its toolbar, and the exit
 * interstitial on back.
 */
public class FeedActivityTest extends StandInServerTest {
    @Test
    public void commandLayoutAndDeepLinkOpenTheFeedWithItsAdsAndTotalReward() throws Exception {
        FeedConfig feedConfig = new FeedConfig.Builder(context, "1001").build();
        // Init is called again, this time with the unit's FeedConfig added under 1001.
        BuzzAdBenefit.init(context, new BuzzAdBenefitConfig.Builder(context).addUnitConfig("1001", feedConfig).build());
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder().userId("user-1").build());

        NavigateToFeedCommand.with(context, feedConfig).execute();
        FeedActivity activity = startNext();
        await(() -> adTitles(activity).contains("Run Club Signup"));
        TextView toolbarTitle = activity.findViewById(R.id.toolbarLayout).findViewById(R.id.textTitle);
        // The whole toolbar text is asserted, the points figure included.
        assertEquals("18 points to earn", toolbarTitle.getText().toString());

        NavigateToFeedLayout layout = new NavigateToFeedLayout(context);
        layout.setUnitId("1001");
        // The layout's click starts FeedActivity through the same intent queue, so startNext picks
        // it up.
        layout.performClick();
        assertEquals("1001", startNext().getUnitId());

        Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse("arise://feed?unit_id=1001"));
        assertEquals(FeedActivity.class.getName(), context.getPackageManager().resolveActivity(deepLink, 0).activityInfo.name);
        FeedActivity linked = Robolectric.buildActivity(FeedActivity.class, deepLink.setClass(context, FeedActivity.class)).setup().get();
        await(() -> adTitles(linked).contains("Morning Coffee Deal"));
    }

    @Test
    public void backShowsTheExitInterstitialWithTheStandInsAdThenLeaves() throws Exception {
        // an app built without the ad-network modules: the interstitial asks the ad server for a native ad
        Set<String> networks = new HashSet<>(SdkIntegrationChecker.POSSIBLE_SDK_FOR_BUILD_VERSION);
        SdkIntegrationChecker.POSSIBLE_SDK_FOR_BUILD_VERSION.clear();
        try {
            // The same sequence runs twice: it leaves once by a third back press and once by the
            // interstitial's close button.
            for (boolean backAgain : new boolean[]{true, false}) {
                FeedActivity activity = open("1001");
                FeedInterstitialView interstitial = activity.findViewById(R.id.feedInterstitialView);
                // The first back press shows the interstitial and does not finish the activity.
                activity.onBackPressed();
                assertTrue(interstitial.isShowing());
                TextView title = interstitial.findViewById(R.id.titleTextView);
                await(() -> "Morning Coffee Deal".equals(title.getText().toString()));
                assertEquals("+5 Get 10% off", ((TextView) interstitial.findViewById(R.id.ctaTextView)).getText().toString());
                activity.onBackPressed();
                assertFalse("back waits for the ad's impression", activity.isFinishing());
                // Two seconds of looper time let the impression be recorded, after which back or
                // close may finish the activity.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                if (backAgain) {
                    activity.onBackPressed();
                } else {
                    interstitial.findViewById(R.id.closeButton).performClick();
                }
                assertTrue(activity.isFinishing());
            }
        } finally {
            SdkIntegrationChecker.POSSIBLE_SDK_FOR_BUILD_VERSION.addAll(networks);
        }
    }

    @Test
    public void whenTheInterstitialAdFailsBackLeaves() throws Exception {
        // the ad-network path (the stand-in AdFit SDK is on the class path): the stand-in has no ad-network ad for the unit
        FeedActivity activity = open("1001");
        FeedInterstitialView interstitial = activity.findViewById(R.id.feedInterstitialView);
        // Waits until the interstitial reports that it can be closed, so the back presses below
        // are not held up.
        await(interstitial::canCloseDialog);
        activity.onBackPressed();
        assertTrue(interstitial.isShowing());
        // The second back press finishes at once, because the failed ad has no impression to wait
        // for.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private FeedActivity open(String unitId) throws Exception {
        NavigateToFeedCommand.with(context, new FeedConfig.Builder(context, unitId).build()).execute();
        return startNext();
    }

    /** Builds the activity the last command started and accepts the privacy policy the feed asks for. */
    private FeedActivity startNext() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), intent.getComponent().getClassName());
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class, intent).setup().visible().get();
        // The latest dialog may be null or already dismissed, so the positive button is clicked
        // only while it is showing.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        if (consent != null && consent.isShowing()) {
            consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        return activity;
    }

    /**
     * Collects the textTitle of each RecyclerView child currently laid out, skipping children
     * without one. A missing list gives an empty result, so callers poll until the wanted title
     * appears.
     */
    private static List<String> adTitles(FeedActivity activity) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.feedListView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.textTitle);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
