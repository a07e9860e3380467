/*
 * Treats the user as anonymous when the session's profile has no user id.
 */
package com.zenvitec.buzzad.benefit.anonymous;

import android.text.TextUtils;

import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;

/**
 * A user is anonymous while the profile has no user id.
 */
public final class IsAnonymousUsecase {
    public final BuzzAdSessionRepository sessionRepository;

    public IsAnonymousUsecase(BuzzAdSessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    public boolean execute() {
        UserProfile userProfile = sessionRepository.getUserProfile();
        // A null profile, a null id and an empty id all count as anonymous.
        return TextUtils.isEmpty(userProfile != null ? userProfile.getUserId() : null);
    }
}
