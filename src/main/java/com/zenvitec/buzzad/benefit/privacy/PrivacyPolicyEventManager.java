/*
 * Registering and removing lock on the manager. Sending copies the list under that lock and then
 * calls the listeners outside it, in registration order.
 */
package com.zenvitec.buzzad.benefit.privacy;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the privacy-policy listeners and tells each of them about a change.
 */
public final class PrivacyPolicyEventManager {
    private final List<PrivacyPolicyEventListener> listeners = new ArrayList<>();

    public synchronized void registerPrivacyPolicyUpdatedEventListener(PrivacyPolicyEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregisterPrivacyPolicyUpdatedEventListener(PrivacyPolicyEventListener listener) {
        listeners.remove(listener);
    }

    public void sendPrivacyPolicyUpdatedEvent(boolean isAccepted) {
        List<PrivacyPolicyEventListener> current;
        synchronized (this) {
            // The snapshot lets a listener register or unregister during its callback; such a
            // change takes effect from the next event.
            current = new ArrayList<>(listeners);
        }
        for (PrivacyPolicyEventListener listener : current) {
            listener.onPrivacyPolicyUpdated(isAccepted);
        }
    }
}
