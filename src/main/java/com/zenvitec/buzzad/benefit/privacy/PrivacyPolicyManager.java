/*
 * isConsentGranted reads the stored answer through the use case, and showConsentUI asks for a new
 * one. Each button writes the answer before calling the listener, so a decline overwrites an
 * earlier acceptance with false.
 */
package com.zenvitec.buzzad.benefit.privacy;

import android.app.AlertDialog;
import android.content.Context;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * Asks the user to accept the privacy policy and records the answer; the feeds load nothing
 * until it is accepted.
 */
public final class PrivacyPolicyManager {
    public interface OnConsentResultListener {
        void onConsentResult(boolean isConsentGranted);
    }

    private final PrivacyPolicyUseCase privacyPolicyUseCase;

    public PrivacyPolicyManager(PrivacyPolicyUseCase privacyPolicyUseCase) {
        this.privacyPolicyUseCase = privacyPolicyUseCase;
    }

    /**
     * Gives the last stored answer; an open dialog does not change it until a button is pressed.
     */
    public boolean isConsentGranted() {
        return privacyPolicyUseCase.isAccepted();
    }

    /**
     * Shows the consent dialog; the answer is stored and then given to the listener. Dismissing
     * the dialog counts as not granted and stores nothing.
     */
    public void showConsentUI(Context context, OnConsentResultListener listener) {
        // The context must be able to show a dialog, such as an activity. The listener is called
        // on the main thread, once per dialog, from whichever of the three paths ends it.
        new AlertDialog.Builder(context)
                .setTitle(R.string.bz_privacy_policy_consent_title)
                .setMessage(R.string.bz_privacy_policy_consent_message)
                .setPositiveButton(R.string.bz_privacy_policy_consent_accept, (dialog, which) -> {
                    privacyPolicyUseCase.updateAcceptedStatus(true);
                    listener.onConsentResult(true);
                })
                .setNegativeButton(R.string.bz_privacy_policy_consent_decline, (dialog, which) -> {
                    privacyPolicyUseCase.updateAcceptedStatus(false);
                    listener.onConsentResult(false);
                })
                .setOnCancelListener(dialog -> listener.onConsentResult(false))
                .show();
    }
}
