/*
 * Carries the store that UpdateAlarmEnabledOnSubscribe reads through owner.alarmStore, both to
 * load the alarm and to save it.
 */
package app.alarm.usecase;

import app.alarm.domain.repository.AlarmStore;

/**
 * Only carries the store for UpdateAlarmEnabledOnSubscribe. The store must be an AlarmRepositoryImpl when used.
 */
public final class UpdateAlarmEnabledUseCase {
   public final AlarmStore alarmStore;

   public UpdateAlarmEnabledUseCase(AlarmStore alarmStore) {
      this.alarmStore = alarmStore;
   }
}
