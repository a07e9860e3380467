/*
 * Value holder for one alarm: its id, hour and minute, per-weekday repeat flags, sound URI, snooze
 * length and enabled flag, all in final fields. The constructor fails with an exception when
 * repeats or alarmUri is null, so both are always set on a built instance. equals, hashCode and
 * toString each cover all seven fields, so two alarms built from the same values compare equal and
 * hash alike.
 */
package app.alarm.domain.model;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
public final class Alarm {

    public final long alarmId;

    public final int hours;

    public final int minutes;
    /**
     * Each pair holds a weekday and a flag; the caller's list reference is stored as given, not
     * copied.
     */
    public final List<Pair<Weekday, Boolean>> repeats;
    public final String alarmUri;
    /**
     * AlarmRescheduler reads this and passes it to the scheduler along with the alarm.
     */
    public final int snoozeDuration;

    public final boolean enabled;

    public Alarm(long alarmId, int hours, int minutes, List<? extends Pair<? extends Weekday, Boolean>> repeats, String alarmUri, int snoozeDuration, boolean enabled) {
        if (repeats == null) {
            Intrinsics.checkNotNullParameter(null, "repeats");
            throw null;
        }

        if (alarmUri == null) {
            Intrinsics.checkNotNullParameter(null, "alarmUri");
            throw null;
        }

        this.alarmId = alarmId;
        this.hours = hours;
        this.minutes = minutes;
        // the list is only read, so its wildcard type is narrowed
        this.repeats = (List<Pair<Weekday, Boolean>>) (List) repeats;
        this.alarmUri = alarmUri;
        this.snoozeDuration = snoozeDuration;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Alarm) {
                Alarm other = (Alarm) o;
                // repeats is compared with List.equals, so the same pairs in a different order
                // make the alarms unequal.
                if (this.alarmId == other.alarmId && this.hours == other.hours && this.minutes == other.minutes && Intrinsics.areEqual(this.repeats, other.repeats) && Intrinsics.areEqual(this.alarmUri, other.alarmUri) && this.snoozeDuration == other.snoozeDuration && this.enabled == other.enabled) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, e.g. id 1 and hours 7 give 31
        // * 1 + 7 = 38 before minutes is added.
        int hash = Long.hashCode(this.alarmId);
        hash = 31 * hash + this.hours;
        hash = 31 * hash + this.minutes;
        List<Pair<Weekday, Boolean>> repeats = this.repeats;
        hash = 31 * hash + (repeats != null ? repeats.hashCode() : 0);
        String alarmUri = this.alarmUri;
        hash = 31 * hash + (alarmUri != null ? alarmUri.hashCode() : 0);
        hash = 31 * hash + this.snoozeDuration;
        // The enabled flag counts as 1 when true and 0 when false.
        return 31 * hash + (this.enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        // The id is printed under the label "id", not "alarmId".
        StringBuilder builder = new StringBuilder("Alarm(id=");
        builder.append(this.alarmId);
        builder.append(", hours=");
        builder.append(this.hours);
        builder.append(", minutes=");
        builder.append(this.minutes);
        builder.append(", repeats=");
        builder.append(this.repeats);
        builder.append(", alarmUri=");
        builder.append(this.alarmUri);
        builder.append(", snoozeDuration=");
        builder.append(this.snoozeDuration);
        builder.append(", enabled=");
        builder.append(this.enabled);
        builder.append(")");
        return builder.toString();
    }
}
