/*
 * The part of AuthManager other code depends on: read the profile, check for a key, and request a
 * new one.
 */
package com.zenvitec.buzzad.benefit.core.auth;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;

import io.reactivex.Single;

public interface BuzzAdSessionRepository {
    UserProfile getUserProfile();

    boolean hasSession();

    /**
     * Asks the server for a session of the profile's user; emits the session key.
     */
    Single<String> requestSession(UserProfile userProfile);
}
