/*
 * Bundles the alarm store and the scheduler device so both reach their user together. Each is
 * public and final, and each is assigned once in the constructor.
 */
package app.alarm.usecase;

import app.alarm.device.AlarmSchedulerDevice;
import app.alarm.domain.repository.AlarmStore;

/**
 * Shared inputs for AlarmRescheduler. The device must be an AlarmScheduler whenever an alarm is
 * rescheduled.
 */
public final class SnoozeAlarmUseCase {
   public final AlarmStore alarmStore;
   public final AlarmSchedulerDevice schedulerDevice;

   public SnoozeAlarmUseCase(AlarmStore alarmStore, AlarmSchedulerDevice schedulerDevice) {
      this.alarmStore = alarmStore;
      this.schedulerDevice = schedulerDevice;
   }
}
