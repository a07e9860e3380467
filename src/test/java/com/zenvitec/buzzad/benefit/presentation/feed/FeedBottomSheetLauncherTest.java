/*
 * Drives a feed through two ad clicks and checks where each landing page opens. The first click
 * must start the bottom-sheet activity, whose content fragment hosts a browser fragment that loads
 * the campaign's landing URL; the second click must start the browser activity instead. The sheet
 * is then built from the captured intent with Robolectric so that its fragments and banner can be
 * inspected. Finally it is torn down to check that its banner's presenter releases its pending
 * load.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rentanex.arise.ShownTexts;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.browser.BuzzAdBrowserActivity;
import com.zenvitec.buzzad.browser.BuzzAdBrowserFragment;
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet;

import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdPresenter;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBottomSheetLauncherTest extends StandInServerTest {
    /** A signed-in user taps the feed's action (CPA) ad, then its CPC ad. */
    @Test
    public void feedsActionAdOpensItsLandingPageInTheBottomSheetAndOthersInTheBrowser() throws Exception {
        // A user id is set first so that the feed loads for a signed-in user, and consent is
        // accepted before showFeed so that the lists request ads at once.
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder().userId("user-1").build());
        Injection.getPrivacyPolicyUseCase().updateAcceptedStatus(true);
        FeedFragment feed = showFeed("1001");
        await(() -> ShownTexts.of(feed.adTabFragment.getView()).contains("Run Club Signup"));

        find(feed.adTabFragment.getView(), "Run Club Signup").performClick();
        // The click may start the activity only after asynchronous work, so the test waits with
        // peekNextStartedActivity, which leaves the intent queued, and only then takes it with
        // getNextStartedActivity.
        await(() -> shadowOf(feedActivity.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(feedActivity.get()).getNextStartedActivity();
        assertEquals(ZenvitecBottomSheet.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the sheet's fragments are attached and the
        // nested browser fragment has loaded its URL before the lookups below.
        ActivityController<ZenvitecBottomSheet> sheetController = Robolectric.buildActivity(ZenvitecBottomSheet.class, intent).setup();
        AppCompatActivity sheet = sheetController.get();
        FeedBottomSheetFragment fragment = (FeedBottomSheetFragment) sheet.getSupportFragmentManager().findFragmentById(R.id.bottomSheetContent);
        Fragment browser = fragment.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(browser instanceof BuzzAdBrowserFragment);
        // The URL carries both campaign 502 and unit 1001 in its query, so a mix-up between the
        // ad's id and the unit's id shows here.
        assertEquals(server.baseUrl() + "/landing/502?campaign_id=502&unit_id=1001",
                shadowOf(((BuzzAdBrowserFragment) browser).webView).getLastLoadedUrl());

        find(feed.adTabFragment.getView(), "Morning Coffee Deal").performClick();
        await(() -> shadowOf(feedActivity.get()).peekNextStartedActivity() != null);
        assertEquals(BuzzAdBrowserActivity.class.getName(),
                shadowOf(feedActivity.get()).getNextStartedActivity().getComponent().getClassName());

        // closing the sheet destroys its banner, which lets go of its load
        Field presenterField = FeedBannerAdView.class.getDeclaredField("presenter");
        // presenter is private on FeedBannerAdView, so it is read by reflection; setAccessible
        // must come before get, or get throws IllegalAccessException.
        presenterField.setAccessible(true);
        FeedBannerAdPresenter banner = (FeedBannerAdPresenter) presenterField.get(fragment.requireView().findViewById(R.id.feedBannerAdView));
        // The one disposable is the banner's outstanding load, and destroying the sheet must bring
        // the count to zero.
        assertEquals(1, banner.disposables.size());
        sheetController.pause().stop().destroy();
        assertEquals(0, banner.disposables.size());
    }
}
