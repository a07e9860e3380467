package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;

import h.c.b.q_2;
import h.c.b.v;
import h.c.b.x.l_2;

import java.util.Map;

/**
 * This request sends reward events.
 */
public class RewardEventRequest extends l_2 {

    public interface RewardEventRequestResultListener {
        void onSuccess();

        void onFailure(Exception e);
    }

    /**
     * With no listener, success and failure are both ignored.
     */
    public RewardEventRequest(String url) {
        this(url, null);
    }

    public RewardEventRequest(String url, final RewardEventRequestResultListener callback) {
        super(url,
                new q_2.b() {
                    @Override
                    public void a(Object response) {
                        // The response body is never examined. Any delivered response counts as
                        // success.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                },
                new q_2.a() {
                    @Override
                    public void a(v error) {
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    }
                });
    }

    /**
     * This request uses getRequestHeaderWithAuthToken, while the other requests in this package
     * use getRequestHeader.
     */
    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeaderWithAuthToken();
    }
}
