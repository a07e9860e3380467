/*
 * Immutable value object for one alarm: an id, a twelve-hour time split into hours, minutes and an
 * AM/PM Period, a list of per-weekday Repeat entries, and an enabled flag. Equality, hashing and
 * the string form all use every field, so two alarms with the same id but a different time or flag
 * are unequal.
 */
package app.alarm.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Alarm {
  public final long id;
  public final int hours;
  public final int minutes;
  public final Period period;
  public final List<Repeat> repeats;
  public final boolean enabled;

  public Alarm(long id, int hours, int minutes, Period period, List<Repeat> repeats, boolean enabled) {
    // Only period is null-checked and throws at once; repeats may be null and then compares equal
    // only to another null list.
    Intrinsics.checkNotNullParameter(period, "period");
    this.id = id;
    this.hours = hours;
    this.minutes = minutes;
    this.period = period;
    this.repeats = repeats;
    this.enabled = enabled;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof Alarm)) {
        return false;
      }

      Alarm other = (Alarm) obj;
      // Repeat lists are compared with List.equals, so the same days in a different order make the
      // alarms unequal.
      if (this.id != other.id
          || this.hours != other.hours
          || this.minutes != other.minutes
          || !Intrinsics.areEqual(this.period, other.period)
          || !Intrinsics.areEqual(this.repeats, other.repeats)
          || this.enabled != other.enabled) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    // Each field is folded in with the usual times-31 step; a null repeats list contributes 0
    // rather than throwing.
    int result = ((Long.hashCode(this.id) * 31 + this.hours) * 31 + this.minutes) * 31;
    Period period = this.period;
    result = (result + (period != null ? period.hashCode() : 0)) * 31;
    List<Repeat> repeats = this.repeats;
    result = (result + (repeats != null ? repeats.hashCode() : 0)) * 31;
    return result + (this.enabled ? 1 : 0);
  }

  public String toString() {
    return "Alarm(id=" + this.id + ", hours=" + this.hours + ", minutes=" + this.minutes + ", period=" + this.period + ", repeats=" + this.repeats + ", enabled=" + this.enabled + ")";
  }


}
