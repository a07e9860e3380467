/*
 * A holder for one AlarmStore, exposed as a public final field, with no methods.
 */
package app.alarm.usecase;

import app.alarm.domain.repository.AlarmStore;

/**
 * Only keeps the store. The reference is set once and not null-checked.
 */
public final class RestoreAlarmUseCase {
   public final AlarmStore alarmStore;

   public RestoreAlarmUseCase(AlarmStore alarmStore) {
      this.alarmStore = alarmStore;
   }
}
