/*
 * Holds the AlarmStore for deleting alarms; it defines no operations itself.
 */
package app.alarm.usecase;

import app.alarm.domain.repository.AlarmStore;

public final class AlarmDeleteUseCase {
   public final AlarmStore alarmStore;

   public AlarmDeleteUseCase(AlarmStore alarmStore) {
      this.alarmStore = alarmStore;
   }
}
