/*
 * Forwards analytics events to BenefitBI. Each event carries a category string taken from
 * EventType and an event name, and may also carry an attribute map.
 */
package com.zenvitec.buzzad.benefit.core.application;

import com.zenvitec.buzzad.benefit.BenefitBI;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationEventTracker {
    public final void trackEvent(EventType eventType, String eventName) {
        if (eventType == null) {
            Intrinsics.checkNotNullParameter(null, "eventType");
            throw null;
        } else if (eventName != null) {
            // The first argument is always an empty string. The category is the EventType's key
            // via toString; for example, PUBLISHERAPP is sent as "publisher-app".
            BenefitBI.trackEvent("", eventType.toString(), eventName);
        } else {
            Intrinsics.checkNotNullParameter(null, "eventName");
            throw null;
        }
    }

    public final void trackEvent(EventType eventType, String eventName, Map<String, ? extends Object> attributes) {
        if (eventType == null) {
            Intrinsics.checkNotNullParameter(null, "eventType");
            throw null;
        } else if (eventName != null) {
            // Same path as the two-argument overload, plus the attribute map; only eventType and
            // eventName are null-checked, so attributes is passed as given.
            BenefitBI.trackEvent("", eventType.toString(), eventName, (Map) attributes);
        } else {
            Intrinsics.checkNotNullParameter(null, "eventName");
            throw null;
        }
    }

    public enum EventType {
        BUZZAD("buzzad-benefit"),
        PUBLISHERAPP("publisher-app");
        
        public final String key;

        private EventType(String key) {
            this.key = key;
        }

        /**
         * Returns the key that trackEvent sends, so renaming a constant does not change the
         * reported category.
         */
        @Override
        public String toString() {
            return this.key;
        }
    }
}
