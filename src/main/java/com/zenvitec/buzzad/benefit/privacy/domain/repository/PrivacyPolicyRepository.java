/*
 * isAccepted reads the answer, and updateAcceptedStatus overwrites it with either value.
 */
package com.zenvitec.buzzad.benefit.privacy.domain.repository;

/**
 * Where the user's answer to the privacy policy is kept.
 */
public interface PrivacyPolicyRepository {
    boolean isAccepted();

    void updateAcceptedStatus(boolean isAccepted);
}
