/*
 * Marker interface for the alarm scheduling device; it declares no methods.
 */
package app.alarm.device;

public abstract interface AlarmSchedulerDevice {
}
