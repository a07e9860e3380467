/*
 * Stores one boolean under KEY_ACCEPTED in a private preferences file named PREFS_NAME.
 */
package com.zenvitec.buzzad.benefit.privacy.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository;

/**
 * Keeps the answer in the app's preferences, so it outlives the process; not accepted until the
 * user says so.
 */
public final class PrivacyPolicyRepositoryImpl implements PrivacyPolicyRepository {
    /**
     * Changing either name would leave answers already stored unread, so users would be asked
     * again.
     */
    private static final String PREFS_NAME = "buzzad_benefit_privacy_policy";
    private static final String KEY_ACCEPTED = "accepted";

    private final SharedPreferences preferences;

    public PrivacyPolicyRepositoryImpl(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isAccepted() {
        return preferences.getBoolean(KEY_ACCEPTED, false);
    }

    @Override
    public void updateAcceptedStatus(boolean isAccepted) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after this call sees the new answer.
        preferences.edit().putBoolean(KEY_ACCEPTED, isAccepted).apply();
    }
}
