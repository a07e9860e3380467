/*
 * Reads and writes the privacy-policy accepted flag through the repository and forwards listener
 * registration to the event manager. The event manager is told of each status change right after
 * the repository write.
 */
package com.zenvitec.buzzad.benefit.privacy;

import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository;

public final class PrivacyPolicyUseCase {
    public final PrivacyPolicyRepository privacyPolicyRepository;
    public final PrivacyPolicyEventManager privacyPolicyEventManager;

    public PrivacyPolicyUseCase(PrivacyPolicyRepository privacyPolicyRepository, PrivacyPolicyEventManager privacyPolicyEventManager) {
        this.privacyPolicyRepository = privacyPolicyRepository;
        this.privacyPolicyEventManager = privacyPolicyEventManager;
    }

    public boolean isAccepted() {
        return privacyPolicyRepository.isAccepted();
    }

    /**
     * The repository is written before the event is sent, so listeners hear of the change only
     * after the new value reaches the repository. The event goes out even when the value is
     * unchanged.
     */
    public void updateAcceptedStatus(boolean isAccepted) {
        privacyPolicyRepository.updateAcceptedStatus(isAccepted);
        privacyPolicyEventManager.sendPrivacyPolicyUpdatedEvent(isAccepted);
    }

    public void registerPrivacyPolicyUpdateListener(PrivacyPolicyEventListener listener) {
        privacyPolicyEventManager.registerPrivacyPolicyUpdatedEventListener(listener);
    }

    public void unregisterPrivacyPolicyUpdateListener(PrivacyPolicyEventListener listener) {
        privacyPolicyEventManager.unregisterPrivacyPolicyUpdatedEventListener(listener);
    }
}
