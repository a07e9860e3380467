/*
 * Value object for a stored alarm: hour and minute, per-weekday repeat flags, sound URI, snooze
 * length, and enabled and deleted flags. The constructor rejects a null repeats or alarmUri before
 * assigning anything. equals, hashCode and toString all read the same eight fields, so a field
 * added to one must be added to the others.
 */
package app.alarm.entity;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Storage form of an alarm, with weekdays as name strings and a deleted flag. Only alarmId can
 * change after construction.
 */
public final class AlarmEntity {
    /**
     * The only non-final field, so an id can be set after construction. Changing it changes equals
     * and hashCode, so an entity must not change id while it is a key in a hash set or map.
     */
    public long alarmId;
    public final String alarmUri;
    public final boolean deleted;
    public final boolean enabled;
    public final int hours;
    public final int minutes;
    /**
     * Pairs of a weekday name and whether it is on. List equality compares pairs in order, so the
     * same days in another order are unequal.
     */
    public final List<Pair<String, Boolean>> repeats;
    public final int snoozeDuration;

    /**
     * repeats and alarmUri must be non-null; either one being null throws here.
     */
    public AlarmEntity(long alarmId, int hours, int minutes, List<Pair<String, Boolean>> repeats, String alarmUri, int snoozeDuration, boolean enabled, boolean deleted) {
        // repeats is checked first, so with both null the exception names repeats.
        if (repeats == null) {
            Intrinsics.checkNotNullParameter(null, "repeats");
            throw null;
        } else if (alarmUri != null) {
            this.alarmId = alarmId;
            this.hours = hours;
            this.minutes = minutes;
            this.repeats = repeats;
            this.alarmUri = alarmUri;
            this.snoozeDuration = snoozeDuration;
            this.enabled = enabled;
            this.deleted = deleted;
        } else {
            Intrinsics.checkNotNullParameter(null, "alarmUri");
            throw null;
        }
    }

    public boolean equals(Object obj) {
        // The same reference returns true at once without comparing fields.
        if (this != obj) {
            if (obj instanceof AlarmEntity) {
                AlarmEntity alarm = (AlarmEntity) obj;
                // Equality covers every field, including alarmId and deleted. An alarm before and
                // after insert therefore compares unequal.
                if (this.alarmId != alarm.alarmId || this.hours != alarm.hours || this.minutes != alarm.minutes || !Intrinsics.areEqual(this.repeats, alarm.repeats) || !Intrinsics.areEqual(this.alarmUri, alarm.alarmUri) || this.snoozeDuration != alarm.snoozeDuration || this.enabled != alarm.enabled || this.deleted != alarm.deleted) {
                    return false;
                }
                return true;
            }
            // null and objects of other types compare unequal.
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same fields as equals with a multiplier of 31, and each boolean adds 1 or 0, so
        // equal alarms hash equal.
        int hashCode = ((Long.hashCode(this.alarmId) * 31 + this.hours) * 31 + this.minutes) * 31;
        List<Pair<String, Boolean>> repeats = this.repeats;
        hashCode = (hashCode + (repeats != null ? repeats.hashCode() : 0)) * 31;
        String alarmUri = this.alarmUri;
        hashCode = ((hashCode + (alarmUri != null ? alarmUri.hashCode() : 0)) * 31 + this.snoozeDuration) * 31;
        hashCode = (hashCode + (this.enabled ? 1 : 0)) * 31;
        return hashCode + (this.deleted ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text starts with Alarm(, not the class name.
        sb.append("Alarm(id=");
        sb.append(this.alarmId);
        sb.append(", hours=");
        sb.append(this.hours);
        sb.append(", minutes=");
        sb.append(this.minutes);
        sb.append(", repeats=");
        sb.append(this.repeats);
        sb.append(", alarmUri=");
        sb.append(this.alarmUri);
        sb.append(", snoozeDuration=");
        sb.append(this.snoozeDuration);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", deleted=");
        sb.append(this.deleted);
        sb.append(")");
        return sb.toString();
    }
}
