/*
 * Collects the form fields of a reward post in one map: the named Key entries plus every query
 * parameter of the ad's click URL. compact drops empty values, and build hands back a copy, so the
 * builder can keep being used afterwards.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds the form of a reward post. The click URL's query parameters are added as they are.
 */
public final class PostRewardParamBuilder {
    public enum Key {
        AppId("app_id"), UnitId("unit_id"), RewardType("reward_type"), Reward("reward"),
        BaseReward("base_reward"), UnitDeviceToken("unit_device_token"),
        ClientUnitDeviceToken("client_unit_device_token"), DeviceId("device_id"), Slot("slot");

        public final String value;

        Key(String value) {
            this.value = value;
        }
    }

    /**
     * Later puts win. A click URL parameter named like a Key, such as device_id from
     * ClickUrlBuilder, replaces a value added earlier, and a later add replaces it in turn.
     */
    public final Map<String, String> params = new HashMap<>();

    public PostRewardParamBuilder add(Key key, String value) {
        params.put(key.value, value);
        return this;
    }

    public PostRewardParamBuilder clickUrl(String clickUrl) {
        if (clickUrl != null) {
            Uri uri = Uri.parse(clickUrl);
            for (String name : uri.getQueryParameterNames()) {
                // For a name repeated in the URL, getQueryParameter returns only its first value.
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return this;
    }

    public PostRewardParamBuilder compact() {
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // Removes through the iterator, which is what allows deleting entries while walking the
        // map.
        while (iterator.hasNext()) {
            String value = iterator.next().getValue();
            if (value == null || value.isEmpty()) {
                iterator.remove();
            }
        }
        return this;
    }

    public Map<String, String> build() {
        // A copy, so later adds do not change a map already handed out.
        return new HashMap<>(params);
    }
}
