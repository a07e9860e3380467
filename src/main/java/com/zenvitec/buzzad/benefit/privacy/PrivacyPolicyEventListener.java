/*
 * isAccepted carries the new answer: true when accepted, false when withdrawn or declined.
 */
package com.zenvitec.buzzad.benefit.privacy;

/**
 * Hears when the user accepts or withdraws the privacy policy.
 */
public interface PrivacyPolicyEventListener {
    void onPrivacyPolicyUpdated(boolean isAccepted);
}
