/*
 * Empty interface for alarm storage; callers cast it to AlarmRepositoryImpl.
 */
package app.alarm.domain.repository;

public interface AlarmStore {
}
