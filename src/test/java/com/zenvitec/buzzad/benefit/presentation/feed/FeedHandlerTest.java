/*
 * Checks that building a FeedHandler preloads both per-unit caches for unit 1001: the ad list and
 * the shopping list. The caches are cleared first, then the handler is built, and the test polls
 * until both hold entries. It then reads the cached ads in order and the revenue types of the
 * recorded requests.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.standin.StandInAdServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedHandlerTest extends StandInServerTest {
    @Test
    public void preloadFillsTheFeedCachesForBothTabs() throws Exception {
        // as the awakened screen builds it
        FeedConfig feedConfig = new FeedConfig.Builder(context, "1001")
                .articlesEnabled(true)
                .tabUiEnabled(true)
                .filterUiEnabled(true)
                .build();

        // the caches outlive a test: start from empty ones
        Injection.getFeedAdsHolder().remove("1001");
        Injection.getFeedCpsHolder().remove("1001");
        // The constructor alone starts the preload, and no other call is needed.
        new FeedHandler(feedConfig);
        await(() -> Injection.getFeedAdsHolder().get("1001") != null
                && Injection.getFeedCpsHolder().get("1001") != null);

        // The ads are copied into a list so they can be read by position.
        List<NativeAd> ads = new ArrayList<>(Injection.getFeedAdsHolder().get("1001").getAds());
        assertEquals("Morning Coffee Deal", ads.get(0).getAd().getCreative().getTitle());
        assertEquals(5, ads.get(0).getAvailableReward());
        assertEquals("Run Club Signup", ads.get(1).getAd().getCreative().getTitle());
        assertEquals(10, ads.get(1).getAvailableReward());
        List<String> revenueTypes = new ArrayList<>();
        for (StandInAdServer.Recorded request : server.requests("/v3/ads")) {
            revenueTypes.add(request.query.get("revenue_types"));
        }
        // Exactly two requests: one with CPS only, for the shopping tab, and one with the five
        // other types, for the ad tab.
        assertEquals(2, revenueTypes.size());
        assertTrue(revenueTypes.contains("[\"CPS\"]"));
        assertTrue(revenueTypes.contains("[\"CPC\",\"CPM\",\"CPA\",\"CPI\",\"CPE\"]"));
    }
}
