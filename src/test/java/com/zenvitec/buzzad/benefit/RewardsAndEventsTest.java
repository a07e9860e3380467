/*
 * Sends several kinds of request through the core's Volley request queue and the benefit
 * component: the CPS category use case, a reward post, an impression and a click beacon. Then it
 * checks event batching through BenefitBI. Every result arrives asynchronously, so each one is
 * either parked in an AtomicReference or read from the server's recorded requests, and polled with
 * await. The event part flushes twice and compares what each /events batch contains.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.ad.ClickBeaconRequest;
import com.zenvitec.buzzad.benefit.core.ad.ImpressionRequest;
import com.zenvitec.buzzad.benefit.core.ad.PostRewardRequest;
import com.zenvitec.buzzad.benefit.core.ad.PostRewardResponse;
import com.zenvitec.standin.StandInAdServer;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

public class RewardsAndEventsTest extends StandInServerTest {
    @Test
    public void categoriesRewardImpressionClickAndEventBatches() throws Exception {
        BuzzAdBenefitCore core = BuzzAdBenefit.getInstance().getCore();
        AtomicReference<List<String>> categories = new AtomicReference<>();
        BuzzAdBenefit.getInstance().getBenefitComponent().fetchCpsCategoryUseCase().invoke().subscribe(categories::set);
        AtomicReference<PostRewardResponse> reward = new AtomicReference<>();
        // The reward post carries a landing URL with campaign_id=501. The assertions below read
        // reward_type and campaign_id back from the form-encoded body the server recorded for
        // /rewards.
        core.getRequestQueue().add(new PostRewardRequest("arise-app", "1001", server.baseUrl() + "/landing/501?campaign_id=501",
                "token-1", 3, 5, null, new PostRewardRequest.PostRewardRequestListener() {
            @Override
            public void onSuccess(PostRewardResponse response) {
                reward.set(response);
            }

            @Override
            public void onFailure(Response<PostRewardResponse> response) {
            }
        }));
        core.getRequestQueue().add(new ImpressionRequest(server.baseUrl() + "/imp/501"));
        core.getRequestQueue().add(new ClickBeaconRequest(server.baseUrl() + "/click/501"));
        // One await covers all four outcomes because they complete on different threads in no
        // fixed order.
        await(() -> categories.get() != null && reward.get() != null
                && server.requests("/imp/501").size() == 1 && server.requests("/click/501").size() == 1);
        assertEquals(Arrays.asList("fashion", "beauty", "food"), categories.get());
        assertEquals(5, reward.get().getReward());
        StandInAdServer.Recorded rewardPost = server.requests("/rewards").get(0);
        assertEquals("imp", formValue(rewardPost.body, "reward_type"));
        assertEquals("501", formValue(rewardPost.body, "campaign_id"));

        BenefitBI.trackEvent("1001", "debug", "tap");
        BenefitBI.trackEvent("1001", "feed", "open");
        // The first flush sends the two events tracked so far as a single /events request.
        BenefitBI.getBI().flush();
        await(() -> server.requests("/events").size() == 1);
        BenefitBI.trackEvent("1001", "debug", "tap");
        BenefitBI.trackEvent("1001", "feed", "scroll");
        // EventsDataRepository.flushing is polled until the first flush has ended, so the second
        // flush starts only after it.
        await(() -> !com.zenvitec.bi.data.repository.event.EventsDataRepository.flushing);
        BenefitBI.getBI().flush();
        await(() -> server.requests("/events").size() == 2);

        // The first batch holds both events. The second holds one event, the scroll event: the
        // repeated debug tap tracked before it is not in the batch.
        assertEquals(2, new JSONObject(server.requests("/events").get(0).body).getJSONArray("events").length());
        JSONArray second = new JSONObject(server.requests("/events").get(1).body).getJSONArray("events");
        assertEquals(1, second.length());
        assertEquals("scroll", second.getJSONObject(0).getString("name"));
    }

    /**
     * Splits a form-encoded body on & and returns the URL-decoded value of the first pair whose
     * name matches, or null if none does. The limit of 2 keeps any = inside the value. For
     * example, "reward_type=imp&campaign_id=501" with "campaign_id" gives "501".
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
