/*
 * Builds two mock HTTP configs with MockConfigsBuilder: one whose body comes from the ads response
 * builder's default initializer, and one with a literal error body. It checks that each config
 * keeps its status code, URL and body in the order added. It then parses the generated body with
 * Gson and walks it, checking the fields the default initializer fills in: a paging key and two
 * ads, one native and one video with a creative pool.
 */
package com.zenvitec.lib.mock;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvitec.lib.mock.builder.AdsResponseBuilderKt;
import com.zenvitec.lib.mock.builder.AdsResponseInitializer;

import java.util.List;

import org.junit.Test;

public class MockAdsResponseTest {

    @Test
    public void sampleConfigurersBuildMockAdsResponse() {
        // The assertions below index the list, so they rely on build keeping the order of the add
        // calls.
        List<MockConfig> configs = new MockConfigsBuilder()
                .add(200, "http://localhost/v3/ads", AdsResponseBuilderKt.adsResponseRaw(AdsResponseInitializer.INSTANCE))
                .add(500, "http://localhost/v3/ads?page=2", "{\"code\":9001}")
                .build();

        assertEquals(2, configs.size());
        assertEquals(200, configs.get(0).getCode());
        assertEquals("http://localhost/v3/ads", configs.get(0).getUrl());
        assertEquals(500, configs.get(1).getCode());
        assertEquals("http://localhost/v3/ads?page=2", configs.get(1).getUrl());
        assertEquals("{\"code\":9001}", configs.get(1).getResponse());

        // The generated body is only a string, and parsing it checks the JSON structure rather
        // than its text, so key order or spacing may change without breaking the test.
        JsonObject raw = JsonParser.parseString(configs.get(0).getResponse()).getAsJsonObject();
        assertEquals("mock", raw.get("message").getAsString());
        assertEquals(0, raw.get("code").getAsInt());
        JsonObject result = raw.getAsJsonObject("result");
        assertEquals("pagingKey", result.get("paging_key").getAsString());
        JsonArray ads = result.getAsJsonArray("ads");
        assertEquals(2, ads.size());

        JsonObject nativeAd = ads.get(0).getAsJsonObject();
        assertEquals("dsl test", nativeAd.get("name").getAsString());
        assertEquals(0, nativeAd.get("action_reward").getAsInt());
        assertEquals(1, nativeAd.get("landing_reward").getAsInt());
        JsonObject nativeCreative = nativeAd.getAsJsonObject("creative");
        assertEquals("NATIVE", nativeCreative.get("type").getAsString());
        assertEquals("Mock", nativeCreative.get("title").getAsString());
        assertEquals("Native Ad", nativeCreative.get("description").getAsString());
        // The ID is read with getAsString, which also turns a numeric 12 into "12", so either JSON
        // type passes.
        assertEquals("12", nativeCreative.get("video_id").getAsString());

        JsonObject videoAd = ads.get(1).getAsJsonObject();
        assertEquals("Click Me", videoAd.get("call_to_action").getAsString());
        assertEquals(1, videoAd.get("id").getAsInt());
        assertEquals("native2", videoAd.get("name").getAsString());
        JsonObject videoCreative = videoAd.getAsJsonObject("creative");
        assertEquals("VIDEO", videoCreative.get("type").getAsString());
        // The creative's call_to_action is checked apart from the ad's own, so the two levels must
        // stay separate fields with different values.
        assertEquals("Real Click Me", videoCreative.get("call_to_action").getAsString());
        assertEquals("VERTICAL", videoCreative.get("template_type").getAsString());
        assertEquals(0, videoCreative.getAsJsonArray("vast_click_trackings").size());
        JsonArray pool = videoAd.getAsJsonArray("creative_pool");
        assertEquals(2, pool.size());
        // Only the second pool entry's type is checked; the first entry's content is left free.
        assertEquals("NATIVE", pool.get(1).getAsJsonObject().get("type").getAsString());
    }
}
