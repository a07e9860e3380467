/*
 * POSTs a reward as form parameters to the reward endpoint and hands a 200 reply, parsed with
 * Gson, to a listener. The constructor derives the URL from the core's server URL and fixes the
 * parameter map. Volley then reads the headers from the shared core and the body from that map.
 * Non-200 replies and network errors go to PostRewardFailureCallback, which wraps the same
 * listener.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

import ad.fetch.PostRewardFailureCallback;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.Map;

public class PostRewardRequest extends Request<PostRewardResponse> {

    public interface PostRewardRequestListener {
        void onSuccess(PostRewardResponse response);

        void onFailure(Response<PostRewardResponse> response);
    }

    public final Map<String, String> params;

    /**
     * Not final, so it can be cleared after the first success.
     */
    public PostRewardRequestListener listener;

    public PostRewardRequest(String appId, String unitId, String clickUrl,
                             String deviceToken, Integer deviceId, Integer reward,
                             Integer baseReward,
                             PostRewardRequestListener listener) {
        // String.replace swaps every occurrence of /v3 in the server URL, so a base that ends in
        // /v3 ends in /rewards instead.
        super(Method.POST, BuzzAdBenefitCore.getServerUrl().replace("/v3", "/rewards"),
                new PostRewardFailureCallback(listener));
        this.listener = listener;

        // Unboxing makes reward required: a null reward throws NullPointerException here.
        int rewardValue = reward;
        // A missing base reward is sent as 0.
        int baseRewardValue = baseReward == null ? 0 : baseReward;
        PostRewardParamBuilder builder = new PostRewardParamBuilder();

        // Round the current time down to the start of the hour
        int now = (int) (System.currentTimeMillis() / 1000L);
        // For example, now = 1000000 gives now % 3600 = 2800 and a slot of 997200, so every reward
        // posted within the same hour carries the same slot.
        int hourTimestamp = now - (now % (60 * 60));

        // Both unit device token keys receive the same token, the reward type is fixed to imp, and
        // a null deviceId becomes the text null through String.valueOf(Object).
        this.params = builder
                .add(PostRewardParamBuilder.Key.AppId, appId)
                .add(PostRewardParamBuilder.Key.UnitId, unitId)
                .add(PostRewardParamBuilder.Key.RewardType, "imp")
                .add(PostRewardParamBuilder.Key.Reward, String.valueOf(rewardValue))
                .add(PostRewardParamBuilder.Key.BaseReward, String.valueOf(baseRewardValue))
                .add(PostRewardParamBuilder.Key.UnitDeviceToken, deviceToken)
                .add(PostRewardParamBuilder.Key.ClientUnitDeviceToken, deviceToken)
                .add(PostRewardParamBuilder.Key.DeviceId, String.valueOf(deviceId))
                .add(PostRewardParamBuilder.Key.Slot, String.valueOf(hourTimestamp))
                .clickUrl(clickUrl)
                .compact()
                .build();
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeader();
    }

    /**
     * Volley form-encodes this map as the POST body.
     */
    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Response<PostRewardResponse> parseNetworkResponse(NetworkResponse response) {
        String json;
        try {
            // Only status 200 counts as success; any other code that arrives with a body is turned
            // into an error.
            if (response.statusCode == HttpURLConnection.HTTP_OK) {
                json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                PostRewardResponse postRewardResponse = new Gson().fromJson(json, PostRewardResponse.class);
                return Response.success(postRewardResponse, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                // Volley delivers the error to PostRewardFailureCallback, which tells the listener.
                return Response.error(new VolleyError(response));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(response));
        }
    }

    @Override
    public void deliverResponse(PostRewardResponse response) {
        // Clearing the listener after the first call means onSuccess fires at most once per
        // request object.
        if (listener != null) {
            listener.onSuccess(response);
            listener = null;
        }
    }
}
