package app.alarm.usecase;

import app.alarm.domain.repository.AlarmStore;

/**
 * Only keeps the store, set once at construction.
 */
public final class AlarmSilencer {
   public final AlarmStore alarmStore;

   public AlarmSilencer(AlarmStore alarmStore) {
      this.alarmStore = alarmStore;
   }
}
