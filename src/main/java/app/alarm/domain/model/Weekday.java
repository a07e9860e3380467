/*
 * Seven days with Monday first; ordinals run from 0 for MONDAY to 6 for SUNDAY.
 */
package app.alarm.domain.model;

public enum Weekday {
   MONDAY,
   TUESDAY,
   WEDNESDAY,
   THURSDAY,
   FRIDAY,
   SATURDAY,
   SUNDAY
}
