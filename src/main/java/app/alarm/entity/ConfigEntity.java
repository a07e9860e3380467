/*
 * A value type around one nullable Boolean, with equals, hashCode and toString all built from that
 * single field. Two instances with the same flag are interchangeable as map keys or set members.
 * The three states true, false and null each compare unequal to the other two.
 */
package app.alarm.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Welcome-feed setting. A null flag means there is no value, and WelcomeFeedWriter then leaves
 * storage unchanged.
 */
public final class ConfigEntity {
    public final Boolean welcomeFeedEnabled;

    public ConfigEntity(Boolean welcomeFeedEnabled) {
        this.welcomeFeedEnabled = welcomeFeedEnabled;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual compares without throwing on null, so ConfigEntity(null) equals
            // ConfigEntity(null) but not ConfigEntity(false). The class is final, so the
            // instanceof check is an exact type test.
            return (obj instanceof ConfigEntity) && Intrinsics.areEqual(this.welcomeFeedEnabled, ((ConfigEntity) obj).welcomeFeedEnabled);
        }
        return true;
    }

    /**
     * A null flag hashes to 0, which is consistent with equals treating two nulls as equal.
     */
    public int hashCode() {
        Boolean welcomeFeedEnabled = this.welcomeFeedEnabled;
        if (welcomeFeedEnabled != null) {
            return welcomeFeedEnabled.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Config(welcomeFeedEnabled=");
        // A null flag is appended as the text "null", giving "Config(welcomeFeedEnabled=null)".
        sb.append(this.welcomeFeedEnabled);
        sb.append(")");
        return sb.toString();
    }
}
