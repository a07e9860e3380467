/*
 * Half-of-day marker for an alarm's twelve-hour time.
 */
package app.alarm.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Period {
  AM,
  PM;

  /**
   * Created once at class load; the companion type has no members.
   */
  public static final Period.PeriodCompanion companion = new Period.PeriodCompanion((DefaultConstructorMarker)null);

  public static final class PeriodCompanion {
    public PeriodCompanion(DefaultConstructorMarker constructorMarker) {
    }
  }
}
