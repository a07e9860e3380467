/*
 * Two checks of ad fetching against the server that StandInServerTest starts. The first goes
 * through the benefit component's fetch-ads use case. The second goes through AdsLoader for a unit
 * whose answer holds no ads. In both, a callback stores the result in an AtomicReference, and
 * await polls it while idling the main looper. Delivery is asynchronous, so the assertions run
 * only after the callback has fired.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig;
import com.zenvitec.buzzad.benefit.core.ad.AdRequestParams;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.network.ApiException;

import org.junit.Test;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

public class FetchAdTest extends StandInServerTest {
    @Test
    public void fetchAdsReturnsTheUnitsAds() throws Exception {
        // Filled by the subscription. It stays null until the use case emits, which is why await
        // polls it.
        AtomicReference<AdResult> result = new AtomicReference<>();
        BuzzAdBenefit.getInstance().getBenefitComponent().fetchAdUseCase()
                .fetchAds(new AdRequestParams("1001", "NATIVE", 2, null, true, null, null))
                .subscribe(result::set);
        await(() -> result.get() != null);

        // The use case keeps the server's order: index 0 and 1 are matched to the unit's first and
        // second ads by title and reward.
        Ad first = result.get().getAds().get(0);
        Ad second = result.get().getAds().get(1);
        assertEquals("Morning Coffee Deal", first.getCreative().getTitle());
        assertEquals(5, first.getLandingReward());
        assertEquals("Run Club Signup", second.getCreative().getTitle());
        assertEquals(10, second.getActionReward());
        assertEquals("2", result.get().getPagingKey());
    }

    @Test
    public void emptyAnswerEndsInEmptyResponseError() throws Exception {
        // A user id is set first so the ads request carries it. The last assertion reads it back
        // from the user_id query parameter that the server recorded for /v3/ads.
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder().userId("user-1").build());
        AtomicReference<AdError> error = new AtomicReference<>();
        // onAdsLoaded is left empty because the test waits only for the error.
        new AdsLoader("1002").load(new AdsLoader.OnAdsLoadedListener() {
            @Override
            public void onAdsLoaded(Collection<Ad> ads) {
            }

            @Override
            public void onError(AdError e) {
                error.set(e);
            }
        }, new AdRequestConfig.Builder().build());
        await(() -> error.get() != null);

        // An answer without ads reaches onError with the EMPTY_RESPONSE type from ApiException.
        assertEquals(ApiException.ErrorType.EMPTY_RESPONSE, error.get().getErrorType());
        assertEquals("user-1", server.requests("/v3/ads").get(0).query.get("user_id"));
    }
}
