/*
 * The seven weekdays in Monday-first order, so MONDAY has ordinal 0 and SUNDAY ordinal 6.
 */
package app.alarm.model;

public enum DayOfWeek {
  MONDAY,
  TUESDAY,
  WEDNESDAY,
  THURSDAY,
  FRIDAY,
  SATURDAY,
  SUNDAY;

  private DayOfWeek() {
  }
}
