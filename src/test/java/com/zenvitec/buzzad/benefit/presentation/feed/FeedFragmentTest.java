/*
 * Checks the feed fragment's two tabs against a server that records each request: the ad tab that
 * waits for consent, and the shopping tab with its categories, paging and view recreation. It also
 * checks races between reloads. Most tests go through showFeed or showShopping, then poll with
 * await until the on-screen text gathered by ShownTexts holds what is expected. They count the
 * recorded /v3/ads requests with feedRequests and adTabRequests. The consent flag and the per-unit
 * caches in Injection are static and survive between tests, so each test sets or clears them
 * first. A few tests skip the screen and drive view models, banner views or the comparator
 * directly.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.rentanex.arise.ShownTexts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rentanex.arise.R;
import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.standin.StandInAdServer;

import com.zenvitec.buzzad.benefit.core.ad.FetchCpsCategoryUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdSortingAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdEventListener;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdView;
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.category.FeedCategory;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedCpsListItem;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedCpsViewModel;

import feed.tab.observers.CpsAdComparator;
import io.reactivex.Single;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feed as the awakened screen hosts it: the layout's FeedFragment, given the unit's FeedConfig.
 */
@Config(qualifiers = "h1600dp")
public class FeedFragmentTest extends StandInServerTest {
    @Test
    public void feedListsTheAdsOnlyAfterConsent() throws Exception {
        // the SDK's caches are static, and another test may have accepted already
        Injection.getPrivacyPolicyUseCase().updateAcceptedStatus(false);
        FeedFragment feed = showFeed("1001");
        // Drains queued main-thread work, so any request the feed would send without consent has
        // had its chance before the empty check.
        ShadowLooper.idleMainLooper();
        assertTrue(feedRequests().isEmpty());
        assertFalse(ShownTexts.of(feed.getView()).contains("Morning Coffee Deal"));

        // The consent prompt is the latest dialog Robolectric saw, and clicking its positive
        // button is what lets the list load.
        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShownTexts.of(feed.adTabFragment.getView()).contains("Run Club Signup"));
        List<String> texts = ShownTexts.of(feed.adTabFragment.getView());
        // In each row the reward label is shown two texts after the title, so indexOf(title) + 2
        // reads that row's reward: "+5" for the coffee ad and "+10" for the run club ad.
        assertEquals("+5", texts.get(texts.indexOf("Morning Coffee Deal") + 2));
        assertEquals("+10", texts.get(texts.indexOf("Run Club Signup") + 2));
        // a user without an id, as at the app's start: the requests are anonymous
        assertEquals("true", feedRequests().get(0).query.get("anonymous"));
    }

    @Test
    public void shoppingTabListsCategoriesAndTheChosenCategorysAds() throws Exception {
        View shopping = showShopping();
        // The category bar is the first thing in the tab's shown text, with "All" ahead of the
        // unit's categories.
        assertEquals(List.of("All", "fashion", "beauty", "food"), ShownTexts.of(shopping).subList(0, 4));

        find(shopping, "beauty").performClick();
        // the list's item animator keeps a removed row shown for a while
        await(() -> ShownTexts.of(shopping).contains("Night cream with shea butter")
                && !ShownTexts.of(shopping).contains("Linen shirt for warm mornings"));
        assertTrue(ShownTexts.of(shopping).containsAll(List.of("Hand lotion, unscented", "₩8,000", "+10 Buy")));
        // The newest list request must carry the category that was clicked.
        assertEquals("beauty", feedRequests().get(feedRequests().size() - 1).query.get("cps_category"));
    }

    @Test
    @Config(qualifiers = "h480dp")
    public void shoppingListScrolledToItsEndKeepsEachAdOnce() throws Exception {
        View shopping = showShopping();
        RecyclerView list = shopping.findViewById(R.id.feedListView);
        // Rows are counted before scrolling; in this 480dp-tall config, scrolling 3000 px reaches
        // the list's end and makes it ask for the next page.
        int rows = list.getAdapter().getItemCount();
        // at its end the list asks for more, but the first page was the last
        list.scrollBy(0, 3000);
        // The loading view hides once the page request has been answered, so the count below is
        // taken after any extra rows would have been added.
        await(() -> shopping.findViewById(R.id.feedLoadingView).getVisibility() != View.VISIBLE);
        // An unchanged count means the empty next page added no rows and no ad was listed twice.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void aFeedWithOnlyShoppingAdsOpensOnTheShoppingTab() throws Exception {
        Injection.getPrivacyPolicyUseCase().updateAcceptedStatus(true);
        // Both caches for unit 1003 are cleared, so the FeedHandler preload must fill them afresh
        // from the server.
        Injection.getFeedAdsHolder().remove("1003");
        Injection.getFeedCpsHolder().remove("1003");
        FeedConfig feedConfig = new FeedConfig.Builder(context, "1003").tabUiEnabled(true).build();
        // Constructing FeedHandler starts the preload; only the shopping cache is awaited because
        // that is the cache this unit's feed fills.
        new FeedHandler(feedConfig);
        await(() -> Injection.getFeedCpsHolder().get("1003") != null);

        FeedFragment feed = showFeed(feedConfig);
        // Page 1 is the shopping tab, the same page showShopping selects with setCurrentItem(1).
        assertEquals(1, feed.feedViewPager.getCurrentItem());
    }

    @Test
    public void aTabWhoseViewIsRecreatedListsItsAdsAgain() throws Exception {
        View shopping = showShopping();
        // The feed is looked up through the activity's fragment manager because showShopping
        // returns only the tab's view.
        FeedFragment feed = (FeedFragment) feedActivity.get().getSupportFragmentManager().findFragmentById(R.id.feed_fragment);

        // as the pager does with a tab it drops and takes back
        for (Fragment tab : new Fragment[]{feed.adTabFragment, feed.cpsTabFragment}) {
            // commitNow runs each detach and attach at once, so the tab's view is destroyed and
            // rebuilt before the next step.
            feed.getChildFragmentManager().beginTransaction().detach(tab).commitNow();
            feed.getChildFragmentManager().beginTransaction().attach(tab).commitNow();
        }
        // A different view object proves the view really was rebuilt, so the text awaited next
        // comes from a fresh bind.
        assertNotSame(shopping, feed.cpsTabFragment.getView());
        await(() -> ShownTexts.of(feed.cpsTabFragment.getView()).contains("Linen shirt for warm mornings"));
        RecyclerView adList = feed.adTabFragment.requireView().findViewById(R.id.feedListView);
        assertNotNull(adList.getAdapter());
    }

    @Test
    public void aResetWhileTheFirstLoadIsOutAsksAgainAndListsEachAdOnce() throws Exception {
        Injection.getPrivacyPolicyUseCase().updateAcceptedStatus(true);
        FeedFragment feed = showFeed("1001");
        await(() -> ShownTexts.of(feed.adTabFragment.getView()).contains("Run Club Signup"));
        // The view model is taken from the ad tab so that reloads can be triggered directly,
        // without a pull gesture.
        FeedAdViewModel viewModel = ((FeedTabAdFragment) feed.adTabFragment).getViewModel();

        // pulled twice: the second reset comes while the first one's request is out
        viewModel.load(true);
        viewModel.load(true);
        // Three ad-tab requests means the first load plus one for each reset; adTabRequests leaves
        // out the shopping tab's requests, which carry CPS.
        await(() -> adTabRequests() == 3 && ShownTexts.of(feed.adTabFragment.getView()).contains("Run Club Signup"));
        // Lets pending list updates and item animations settle, so a duplicated row would be on
        // screen for the check.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        List<String> texts = ShownTexts.of(feed.adTabFragment.getView());
        // Equal first and last indexes mean the title appears only once.
        assertEquals(texts.indexOf("Morning Coffee Deal"), texts.lastIndexOf("Morning Coffee Deal"));
    }

    @Test
    public void aForcedShoppingReloadListsEachAdOnceWhenTheCategoriesFail() throws Exception {
        Injection.getPrivacyPolicyUseCase().updateAcceptedStatus(true);
        Injection.getFeedCpsHolder().remove("1003");
        // The category fetch fails with IOException every time, so both loads run without
        // categories.
        FeedCpsViewModel viewModel = new FeedCpsViewModel(context, new FeedConfig.Builder(context, "1003").build(), null,
                new FetchCpsCategoryUseCase(() -> Single.error(new IOException("offline"))), Injection.getPrivacyPolicyUseCase());
        // Waits until the first load has listed ads and has finished with categories, whether they
        // loaded or failed.
        await(() -> viewModel.countNativeAds() > 0 && viewModel.loadingCategories.isEmpty());
        int ads = viewModel.countNativeAds();

        // A forced reload must replace the list rather than add to it, so the ad count afterwards
        // equals the count before.
        viewModel.load(true);
        await(() -> viewModel.loadingCategories.isEmpty());
        assertEquals(ads, viewModel.countNativeAds());
    }

    @Test
    public void aBannerDestroyedWhileLoadingReportsNothing() throws Exception {
        List<String> destroyedCalls = new ArrayList<>();
        List<String> keptCalls = new ArrayList<>();
        // Both banners load for the same unit; one is destroyed mid-load, and the other is the
        // control whose callback shows when the answers have arrived.
        FeedBannerAdView destroyed = new FeedBannerAdView(context);
        destroyed.load("1001", recorder(destroyedCalls));
        FeedBannerAdView kept = new FeedBannerAdView(context);
        kept.load("1001", recorder(keptCalls));
        // one main-looper task at a time until both requests are out; their answers wait for the looper
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        // Runs one main-looper task at a time, for up to 10 s of wall time, until the server has
        // seen both banner requests, so that the destroy below lands after both are sent and
        // before either answer is handled.
        for (long end = System.currentTimeMillis() + 10_000; server.requests("/v3/ads").size() < 2 && System.currentTimeMillis() < end; ) {
            if (!mainLooper.isIdle()) {
                mainLooper.runOneTask();
            }
            Thread.sleep(1);
        }
        assertEquals(2, server.requests("/v3/ads").size());
        // Destroyed while its request is out; because the answers wait for the looper, nothing has
        // been reported to its listener yet.
        destroyed.onDestroy();

        // the stand-in has no banner ad: the kept banner's load fails
        await(() -> keptCalls.contains("failed"));
        // Runs remaining main-thread work, so a late callback to the destroyed banner would be
        // recorded before the empty check.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(List.of(), destroyedCalls);
    }

    private static FeedBannerAdEventListener recorder(List<String> calls) {
        // Each callback appends its own name to the given list, in the order the calls arrive.
        return new FeedBannerAdEventListener() {
            @Override public void onAdLoaded() { calls.add("loaded"); }
            @Override public void onAdLoadFailed(Throwable throwable) { calls.add("failed"); }
            @Override public void onImpressed() { calls.add("impressed"); }
            @Override public void onClicked() { calls.add("clicked"); }
        };
    }

    @Test
    public void shoppingRowsKeepTheSortContractAndOneCategoryBar() {
        // Built with a null first argument and reward sorting, which is enough to compare rows
        // that are not ads.
        CpsAdComparator comparator = new CpsAdComparator(null, AdSortingAdapter.SortType.Reward);
        // Each pair holds two rows of the same non-ad kind: the spotlight row, the sort bar, a row
        // from the five-argument constructor, and the category bar.
        FeedCpsListItem[][] pairs = {
                {new FeedCpsListItem.Builder().showSpotlighted().build(), new FeedCpsListItem.Builder().showSpotlighted().build()},
                {new FeedCpsListItem.Builder().sort().build(), new FeedCpsListItem.Builder().sort().build()},
                {new FeedCpsListItem(null, null, null, null, true), new FeedCpsListItem(null, null, null, null, true)},
                {new FeedCpsListItem.Builder().categories(List.of("All")).build(), new FeedCpsListItem.Builder().categories(List.of("All")).build()},
        };
        for (FeedCpsListItem[] pair : pairs) {
            // compare(a, b) and compare(b, a) must have opposite signs, or both be zero; a sort
            // given a comparator that breaks this can throw or misorder rows.
            assertEquals(-Integer.signum(comparator.compare(pair[0], pair[1])), Integer.signum(comparator.compare(pair[1], pair[0])));
        }

        CategoryAdapter categories = new CategoryAdapter(0, 0, 0, 0);
        categories.setCategories(List.of(new FeedCategory("All", "All"), new FeedCategory("beauty", "beauty")));
        // Two categories are set, yet the adapter reports one item.
        assertEquals(1, categories.getItemCount());
    }

    private int adTabRequests() {
        // Counts the list requests for the ad tab, meaning those whose revenue_types lack CPS; for
        // example, a first load plus two resets gives 3.
        int count = 0;
        for (StandInAdServer.Recorded request : feedRequests()) {
            // The value is never null here, because feedRequests keeps only requests that have a
            // revenue_types key.
            if (!request.query.get("revenue_types").contains("CPS")) {
                count++;
            }
        }
        return count;
    }

    /** The shopping tab of unit 1003's feed once it lists the ads. */
    private View showShopping() throws InterruptedException {
        Injection.getPrivacyPolicyUseCase().updateAcceptedStatus(true);
        FeedFragment feed = showFeed("1003");
        feed.feedViewPager.setCurrentItem(1);
        View shopping = feed.cpsTabFragment.getView();
        // The view is taken once, before the wait, so the wait is on the tab's current view and
        // that same view is returned.
        await(() -> ShownTexts.of(shopping).contains("Linen shirt for warm mornings"));
        return shopping;
    }

    /** The lists' requests (the banner's carry no revenue types). */
    private List<StandInAdServer.Recorded> feedRequests() {
        List<StandInAdServer.Recorded> requests = new ArrayList<>();
        for (StandInAdServer.Recorded request : server.requests("/v3/ads")) {
            // Banner requests have no revenue_types key, and this check relies on that to leave
            // them out.
            if (request.query.containsKey("revenue_types")) {
                requests.add(request);
            }
        }
        return requests;
    }

}
