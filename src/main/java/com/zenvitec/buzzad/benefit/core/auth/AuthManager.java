package com.zenvitec.buzzad.benefit.core.auth;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;

/**
 * Holds the current user profile. Until a profile with a user id is set, the profile is the
 * anonymous one.
 */
public final class AuthManager {
    public final Context context;
    public final String appKey;
    public UserProfile userProfile;

    public AuthManager(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        this.userProfile = new UserProfile.Builder().build();
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
