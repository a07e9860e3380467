/*
 * Checks that the profile starts with no user id. Setting one, through a builder seeded with the
 * current profile, sends a request to /sessions carrying that user id, and the session key from
 * the answer ends up on the profile.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.standin.StandInAdServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class InitTest extends StandInServerTest {
    @Test
    public void anonymousThenLoggedInProfileWithSession() throws Exception {
        assertNull(BuzzAdBenefit.getUserProfile().getUserId());

        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(BuzzAdBenefit.getUserProfile()).userId("user-7").build());

        assertEquals("user-7", BuzzAdBenefit.getUserProfile().getUserId());
        // The session key arrives asynchronously, so it is polled before the server's recorded
        // request is read.
        await(() -> BuzzAdBenefit.getUserProfile().getSessionKey() != null);
        StandInAdServer.Recorded request = server.requests("/sessions").get(0);
        assertEquals("user-7", new org.json.JSONObject(request.body).getString("user_id"));
        assertEquals("session-1-user-7", BuzzAdBenefit.getUserProfile().getSessionKey());
    }
}
