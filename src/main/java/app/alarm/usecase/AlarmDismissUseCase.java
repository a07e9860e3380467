package app.alarm.usecase;

import app.alarm.domain.repository.AlarmStore;

/**
 * Holds the store reference, fixed at construction and not null-checked.
 */
public final class AlarmDismissUseCase {
   public final AlarmStore alarmStore;

   public AlarmDismissUseCase(AlarmStore alarmStore) {
      this.alarmStore = alarmStore;
   }
}
