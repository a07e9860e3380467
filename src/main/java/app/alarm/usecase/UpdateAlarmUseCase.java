/*
 * Holds one AlarmStore in a public final field and has no methods.
 */
package app.alarm.usecase;

import app.alarm.domain.repository.AlarmStore;

/**
 * Holds the store reference, fixed at construction and not null-checked.
 */
public final class UpdateAlarmUseCase {
   public final AlarmStore alarmStore;

   public UpdateAlarmUseCase(AlarmStore alarmStore) {
      this.alarmStore = alarmStore;
   }
}
