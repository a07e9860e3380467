package com.zenvitec.buzzad.benefit.core.application;

import com.zenvitec.buzzad.benefit.BenefitBI;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationEventTracker {
    /**
     * The event category is sent as the enum key, not the constant name, because toString() is
     * overridden. The first argument is always an empty string.
     */
    public final void trackEvent(EventType eventType, String str) {
        if (eventType == null) {
            Intrinsics.checkNotNullParameter(null, "eventType");
            throw null;
        } else if (str != null) {
            BenefitBI.trackEvent("", eventType.toString(), str);
        } else {
            Intrinsics.checkNotNullParameter(null, "eventName");
            throw null;
        }
    }

    public final void trackEvent(EventType eventType, String str, Map<String, ? extends Object> map) {
        if (eventType == null) {
            Intrinsics.checkNotNullParameter(null, "eventType");
            throw null;
        } else if (str != null) {
            BenefitBI.trackEvent("", eventType.toString(), str, (Map) map);
        } else {
            Intrinsics.checkNotNullParameter(null, "eventName");
            throw null;
        }
    }

    /**
     * Keys are the strings sent to tracking. For example, PUBLISHERAPP is sent as "publisher-app",
     * and renaming a constant leaves the reported value unchanged.
     */
    public enum EventType {
        BUZZAD("buzzad-benefit"),
        PUBLISHERAPP("publisher-app");
        
        public final String key;

        private EventType(String str) {
            this.key = str;
        }

        @Override
        public String toString() {
            return this.key;
        }
    }
}
