package com.zenvitec.buzzad.benefit.presentation.feed;

import com.rentanex.arise.ShownTexts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rentanex.arise.R;
import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.standin.StandInAdServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        ShadowLooper.idleMainLooper();
        assertTrue(feedRequests().isEmpty());
        assertFalse(ShownTexts.of(feed.getView()).contains("Morning Coffee Deal"));

        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShownTexts.of(feed.adTabFragment.getView()).contains("Run Club Signup"));
        List<String> texts = ShownTexts.of(feed.adTabFragment.getView());
        assertEquals("+5", texts.get(texts.indexOf("Morning Coffee Deal") + 2));
        assertEquals("+10", texts.get(texts.indexOf("Run Club Signup") + 2));
        // a user without an id, as at the app's start: the requests are anonymous
        assertEquals("true", feedRequests().get(0).query.get("anonymous"));
    }

    @Test
    public void shoppingTabListsCategoriesAndTheChosenCategorysAds() throws Exception {
        View shopping = showShopping();
        assertEquals(List.of("All", "fashion", "beauty", "food"), ShownTexts.of(shopping).subList(0, 4));

        find(shopping, "beauty").performClick();
        // the list's item animator keeps a removed row shown for a while
        await(() -> ShownTexts.of(shopping).contains("Night cream with shea butter")
                && !ShownTexts.of(shopping).contains("Linen shirt for warm mornings"));
        assertTrue(ShownTexts.of(shopping).containsAll(List.of("Hand lotion, unscented", "₩8,000", "+10 Buy")));
        assertEquals("beauty", feedRequests().get(feedRequests().size() - 1).query.get("cps_category"));
    }

    @Test
    @Config(qualifiers = "h480dp")
    public void shoppingListScrolledToItsEndKeepsEachAdOnce() throws Exception {
        View shopping = showShopping();
        RecyclerView list = shopping.findViewById(R.id.feedListView);
        int rows = list.getAdapter().getItemCount();
        // at its end the list asks for more, but the first page was the last
        list.scrollBy(0, 3000);
        await(() -> shopping.findViewById(R.id.feedLoadingView).getVisibility() != View.VISIBLE);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** The shopping tab of unit 1003's feed once it lists the ads. */
    private View showShopping() throws InterruptedException {
        Injection.getPrivacyPolicyUseCase().updateAcceptedStatus(true);
        FeedFragment feed = showFeed("1003");
        feed.feedViewPager.setCurrentItem(1);
        View shopping = feed.cpsTabFragment.getView();
        await(() -> ShownTexts.of(shopping).contains("Linen shirt for warm mornings"));
        return shopping;
    }

    /** The lists' requests (the banner's carry no revenue types). */
    private List<StandInAdServer.Recorded> feedRequests() {
        List<StandInAdServer.Recorded> requests = new ArrayList<>();
        for (StandInAdServer.Recorded request : server.requests("/v3/ads")) {
            if (request.query.containsKey("revenue_types")) {
                requests.add(request);
            }
        }
        return requests;
    }

}
