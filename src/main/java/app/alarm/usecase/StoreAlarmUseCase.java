/*
 * Wraps one AlarmStore in a public final field and declares no methods.
 */
package app.alarm.usecase;

import app.alarm.domain.repository.AlarmStore;

/**
 * Only keeps the store, set once at construction.
 */
public final class StoreAlarmUseCase {
   public final AlarmStore alarmStore;

   public StoreAlarmUseCase(AlarmStore alarmStore) {
      this.alarmStore = alarmStore;
   }
}
