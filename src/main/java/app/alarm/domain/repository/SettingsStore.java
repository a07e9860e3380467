/*
 * Empty interface for settings storage; it declares no methods.
 */
package app.alarm.domain.repository;

public interface SettingsStore {
}
