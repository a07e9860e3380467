package com.zenvitec.buzzad.benefit.profile.util;

import android.text.TextUtils;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;

/**
 * Checks whether the current user's profile is missing information.
 */
public final class BuzzUserProfileUtil {

    public final BuzzAdSessionRepository sessionRepository;

    public BuzzUserProfileUtil() {
        this(getAuthManager());
    }

    public BuzzUserProfileUtil(BuzzAdSessionRepository repository) {
        this.sessionRepository = repository;
    }

    /**
     * Returns true when a session exists for a user whose birth year or gender is not set
     */
    public final boolean needMoreInformation() {
        // The profile is read before the session check, but with no session the result is false
        // whatever the profile holds.
        UserProfile userProfile = this.sessionRepository.getUserProfile();
        boolean needMoreInformation = false;
        if (sessionRepository.hasSession()) {
            // An empty or null user id also gives false. A birth year of 0 counts as not set.
            if (!TextUtils.isEmpty(userProfile.getUserId())) {
                if (userProfile.getBirthYear() == 0 || userProfile.getGender() == null) {
                    needMoreInformation = true;
                }
            }
        }
        return needMoreInformation;
    }

    private static AuthManager getAuthManager() {
        return BuzzAdBenefit.getInstance().getCore().getAuthManager();
    }

}
