/*
 * Sends two video click requests for the same ad through the SDK's shared request queue to the
 * base class's test server, one per user token. It then checks that one answer arrives as a video
 * ad and the other as a failure code. Each request's listener writes into its own atomic holder,
 * so the order in which the two answers come back does not matter. The test waits until both
 * holders are filled before asserting.
 */
package com.zenvitec.buzzad.benefit.video;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.buzzad.benefit.core.ad.ClickUrlBuilder;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.VideoAd;
import com.zenvitec.buzzad.benefit.core.video.VideoClickRequest;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/**
 * The video click as the presenter sends it: the video ad for a new user, code 9020 for one who
 * already took part.
 */
public class VideoClickRequestTest extends StandInServerTest {
    @Test
    public void clickAnswersTheVideoAdOrAlreadyParticipated() throws Exception {
        Ad ad = new Ad();
        ad.id = 601;
        // The click URL is built from the server's base address, so it follows whatever port the
        // test server was given.
        String clickUrl = server.baseUrl() + "/video/click/601";
        AtomicReference<VideoAd> videoAd = new AtomicReference<>();
        AtomicInteger errorCode = new AtomicInteger();
        send(new ClickUrlBuilder(clickUrl).ad(ad).unitDeviceToken("user-1").deviceId(1).build(), videoAd, errorCode);
        send(new ClickUrlBuilder(clickUrl).ad(ad).unitDeviceToken("video-fan").deviceId(2).build(), videoAd, errorCode);
        // The condition holds only once a video ad is set and the code is non-zero. The code
        // holder starts at 0, so a failure reported with code 0 would never end the wait.
        await(() -> videoAd.get() != null && errorCode.get() != 0);

        assertEquals(2, videoAd.get().getMinimumTimeInSecond(4000));
        // The expected landing URL also carries the server's base address, so it does not depend
        // on the port.
        assertEquals(server.baseUrl() + "/landing/601?campaign_id=601&unit_id=1005", videoAd.get().getLandingUrl());
        assertEquals(9020, errorCode.get());
    }

    /**
     * A later success or failure overwrites an earlier value in the same holder, so the test
     * relies on exactly one answer of each kind.
     */
    private static void send(String url, AtomicReference<VideoAd> videoAd, AtomicInteger errorCode) {
        BuzzAdBenefit.getInstance().getCore().getRequestQueue().add(new VideoClickRequest(url, null,
                new VideoClickRequest.VideoClickRequestListener() {
                    @Override
                    public void onSuccess(VideoAd ad) {
                        videoAd.set(ad);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        errorCode.set(code);
                    }
                }));
    }
}
