/*
 * Marker interface for the alarm playback device; it declares no methods.
 */
package app.alarm.device;

public abstract interface AlarmPlayer {
}
