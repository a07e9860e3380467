/*
 * Sends a reward event with a GET and reports only whether it succeeded, through an optional
 * listener, ignoring the response body. Unlike the other ad requests here, its headers come from
 * the core's header set that includes the auth token.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * This request sends reward events.
 */
public class RewardEventRequest extends StringRequest {

    public interface RewardEventRequestResultListener {
        void onSuccess();

        void onFailure(Exception e);
    }

    public RewardEventRequest(String url) {
        // The one-argument form passes no listener, so the outcome is dropped without notice.
        this(url, null);
    }

    public RewardEventRequest(String url, final RewardEventRequestResultListener callback) {
        super(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The null checks let both callbacks run when no listener was given.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            // The VolleyError is handed over as the exception, keeping any network
                            // response it carries.
                            callback.onFailure(error);
                        }
                    }
                });
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeaderWithAuthToken();
    }
}
