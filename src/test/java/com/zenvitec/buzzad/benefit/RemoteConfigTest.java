/*
 * Checks RemoteConfig's caching. A first instance fetches /v1/configs and stores the result in the
 * configPrefs-v1 preferences. A second instance with the same params reads the stored value back
 * with no new request and no pending update. An instance whose base URL points at an unreachable
 * port still reports that an update is required.
 */
package com.zenvitec.buzzad.benefit;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.lib.config.ConfigParams;
import com.zenvitec.lib.config.RemoteConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RemoteConfigTest extends StandInServerTest {
    @Test
    public void feedUiConfigIsFetchedCachedAndNotFetchedAgain() throws Exception {
        ConfigParams params = new ConfigParams.Builder("arise-app", BuzzAdBenefitCore.getBaseUrl()).unitId(1001L).build();
        new RemoteConfig(context, params);
        // The test treats the config_last_updated key as the mark that the first fetch has been
        // stored, so the second instance is built only after it appears.
        await(() -> context.getSharedPreferences("configPrefs-v1", Context.MODE_PRIVATE).contains("config_last_updated"));

        RemoteConfig again = new RemoteConfig(context, params);

        assertEquals("{\"adn_banner\":{\"placement\":\"header\"}}", again.getString("buzzad_feed_ui_config", ""));
        assertFalse(again.isUpdateRequired());
        // Exactly one request means the second instance was served from the stored preferences.
        assertEquals(1, server.requests("/v1/configs").size());
        assertEquals("1001", server.requests("/v1/configs").get(0).query.get("unit_id"));

        // new params whose fetch fails: the next check with them still wants the update
        RemoteConfig moved = new RemoteConfig(context, new ConfigParams.Builder("arise-app", "http://localhost:1").unitId(1001L).build());
        assertTrue(moved.isUpdateRequired());
    }
}
