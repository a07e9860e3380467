/*
 * Kinds of change recorded against an alarm; declaration order fixes each constant's ordinal.
 */
package app.alarm.model;

public enum AlarmAction {
  CANCELED,
  CREATED,
  DELETED,
  UPDATED;

  private AlarmAction() {
  }
}
