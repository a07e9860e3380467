package app.alarm.usecase;

import app.alarm.domain.repository.AlarmStore;

/**
 * Only carries the store for AlarmSaveUseCase. The store must be an AlarmRepositoryImpl when used.
 */
public final class AlarmStoreHolder {
   public final AlarmStore alarmStore;

   public AlarmStoreHolder(AlarmStore alarmStore) {
      this.alarmStore = alarmStore;
   }
}
