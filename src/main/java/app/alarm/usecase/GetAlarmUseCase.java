/*
 * Carries one AlarmStore in a public final field for callers to read directly.
 */
package app.alarm.usecase;

import app.alarm.domain.repository.AlarmStore;

/**
 * Holds just the store. Nothing here checks it for null or reads it.
 */
public final class GetAlarmUseCase {
   public final AlarmStore alarmStore;

   public GetAlarmUseCase(AlarmStore alarmStore) {
      this.alarmStore = alarmStore;
   }
}
