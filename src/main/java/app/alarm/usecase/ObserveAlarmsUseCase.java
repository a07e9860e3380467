/*
 * Gives callers an AlarmStore through one public final field and adds no behaviour.
 */
package app.alarm.usecase;

import app.alarm.domain.repository.AlarmStore;

/**
 * Holds the store reference given at construction and nothing else.
 */
public final class ObserveAlarmsUseCase {
   public final AlarmStore alarmStore;

   public ObserveAlarmsUseCase(AlarmStore alarmStore) {
      this.alarmStore = alarmStore;
   }
}
