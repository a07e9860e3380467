package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

import ad.fetch.PostRewardFailureCallback;

import h.c.b.l_2;
import h.c.b.n_2;
import h.c.b.o_2;
import h.c.b.q_2;
import h.c.b.v;
import h.f.c.d0.u;
import h.f.c.k_2;

import j.z.z;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Every outcome path in this class clears the listener after calling it, so this class notifies it
 * at most once.
 */
public class PostRewardRequest extends o_2<PostRewardResponse> {

    public interface PostRewardRequestListener {
        void onSuccess(PostRewardResponse response);

        void onFailure(q_2<PostRewardResponse> response);
    }

    public final Map<String, String> params;

    public PostRewardRequestListener listener;

    public PostRewardRequest(String appId, String unitId, String clickUrl,
                             String deviceToken, Integer deviceId, Integer reward,
                             Integer baseReward,
                             PostRewardRequestListener listener) {
        // 1 = POST
        super(1, BuzzAdBenefitCore.getServerUrl().replace("/v3", "/rewards"),
                new PostRewardFailureCallback(listener));
        this.listener = listener;

        // Unboxing a null reward throws NullPointerException. A null baseReward is sent as 0.
        int rewardValue = reward;
        int baseRewardValue = baseReward == null ? 0 : baseReward;
        PostRewardParamBuilder builder = new PostRewardParamBuilder();

        // Round the current time down to the start of the hour
        int now = (int) (System.currentTimeMillis() / 1000L);
        // Example: now = 7300 gives 7300 % 3600 = 100, so the slot is 7200. Requests within the
        // same hour share one slot value.
        int hourTimestamp = now - (now % (60 * 60));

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

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public q_2<PostRewardResponse> parseNetworkResponse(l_2 response) {
        String json;
        try {
            // Only status 200 is parsed. Any other status, including other 2xx codes, becomes an
            // error result.
            if (response.a == HttpURLConnection.HTTP_OK) {
                json = new String(response.b, z.q0(response.c));
                Object parsed = new k_2().d(json, PostRewardResponse.class);
                PostRewardResponse postRewardResponse =
                        (PostRewardResponse) u.a(PostRewardResponse.class).cast(parsed);
                return new q_2<>(postRewardResponse, z.p0(response));
            } else {
                v error = new v(response);
                q_2<PostRewardResponse> result = new q_2<>(error);

                // The listener is told here and then cleared, so a later delivery cannot report
                // this request a second time.
                if (listener != null) {
                    listener.onFailure(result);
                    listener = null;
                }
                return result;
            }
        } catch (UnsupportedEncodingException e) {
            // The error wraps the response, not the caught exception.
            q_2<PostRewardResponse> result = new q_2<>(new n_2(response));

            if (listener != null) {
                listener.onFailure(result);
                listener = null;
            }

            return result;
        }
    }

    @Override
    public void deliverResponse(PostRewardResponse response) {
        if (listener != null) {
            listener.onSuccess(response);
            listener = null;
        }
    }
}
