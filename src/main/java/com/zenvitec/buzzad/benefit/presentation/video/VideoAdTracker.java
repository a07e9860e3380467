/*
 * Accumulates a video's play time and reports it to the server. Callers feed play times to
 * trackPlayTime during playback, then call requestPostback. That POSTs the session id and the
 * longest play time as form parameters, with the SDK's auth headers. A reply's JSON code decides
 * between the listener's success and failure, and transport errors go straight to onFailure.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.models.VideoAd;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps how long a video ad has played and sends the reward postback to the video ad's postback
 * URL with its session id and that play time. The postback answers {"code","message"}; code 0 is
 * success.
 */
public class VideoAdTracker {
    public interface PostbackResponseListener {
        void onSuccess();

        void onFailure(Exception exception);
    }

    public final RequestQueue requestQueue;
    public final VideoAd videoAd;
    /**
     * Measured in seconds. It never goes down, so seeking back or replaying keeps the earlier
     * maximum.
     */
    public long playedSeconds;

    public VideoAdTracker(RequestQueue requestQueue, VideoAd videoAd) {
        this.requestQueue = requestQueue;
        this.videoAd = videoAd;
    }

    /**
     * Keeps the longest play time seen.
     */
    public void trackPlayTime(long seconds) {
        // Example: calls with 10, 4, then 12 leave 12.
        playedSeconds = Math.max(playedSeconds, seconds);
    }

    public void requestPostback(final PostbackResponseListener listener) {
        // The params are filled when requestPostback runs, so play time tracked afterwards is not
        // sent with this request.
        final Map<String, String> params = new HashMap<>();
        params.put("session_id", videoAd.getSessionId());
        params.put("play_time", String.valueOf(playedSeconds));
        requestQueue.add(new StringRequest(Request.Method.POST, videoAd.getPostbackUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject json = new JsonParser().parse(response).getAsJsonObject();
                // Any non-zero code is a failure, and the reply's message text becomes the
                // VolleyError.
                if (json.get("code").getAsInt() == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(new VolleyError(json.get("message").getAsString()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFailure(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The queue reads headers when it sends the request, not when the request is
                // built.
                return BuzzAdBenefit.getInstance().getCore().getRequestHeaderWithAuthToken();
            }

            @Override
            public Map<String, String> getParams() {
                return params;
            }
        });
    }
}
