/*
 * One weekday plus an on/off flag; Alarm keeps a list of these, and equality and hashing use both
 * fields.
 */
package app.alarm.model;

import kotlin.jvm.internal.Intrinsics;

public final class Repeat {
  public final DayOfWeek dayOfWeek;
  public final boolean enabled;

  public Repeat(DayOfWeek dayOfWeek, boolean enabled) {
    // A null day is rejected at construction.
    Intrinsics.checkNotNullParameter(dayOfWeek, "dayOfWeek");
    this.dayOfWeek = dayOfWeek;
    this.enabled = enabled;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof Repeat)) {
        return false;
      }

      Repeat other = (Repeat) obj;
      if (!Intrinsics.areEqual(this.dayOfWeek, other.dayOfWeek) || this.enabled != other.enabled) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    DayOfWeek dayOfWeek = this.dayOfWeek;
    // The hash is the day's hash times 31, plus 1 when enabled, so the enabled and disabled
    // entries for the same day always differ by exactly 1.
    int result = (dayOfWeek != null ? dayOfWeek.hashCode() : 0) * 31;
    return result + (this.enabled ? 1 : 0);
  }

  public String toString() {
    return "Repeat(dayOfWeek=" + this.dayOfWeek + ", enabled=" + this.enabled + ")";
  }
}
