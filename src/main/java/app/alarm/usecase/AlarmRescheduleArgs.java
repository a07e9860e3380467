package app.alarm.usecase;

import app.alarm.device.AlarmNotifier;
import app.alarm.domain.repository.AlarmStore;

/**
 * Shared inputs for AlarmRescheduler. The notifier must be an AlarmScheduler whenever an alarm is
 * rescheduled.
 */
public final class AlarmRescheduleArgs {
   public final AlarmStore alarmStore;
   public final AlarmNotifier notifier;

   public AlarmRescheduleArgs(AlarmStore alarmStore, AlarmNotifier notifier) {
      this.alarmStore = alarmStore;
      this.notifier = notifier;
   }
}
