/*
 * On each subscription this loads the alarm with the stored id from the owner's store on the io
 * scheduler. On the main thread it passes that alarm and its own snoozeDuration to
 * AlarmScheduleOnSubscribe. AlarmCompletionAction completes the emitter when scheduling ends, and
 * AlarmErrorConsumer fails it on a scheduling error. A failed load goes to RescheduleErrorHandler.
 * The owner's store and scheduler device are cast to AlarmRepositoryImpl and AlarmScheduler.
 */
package app.alarm.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import kotlin.jvm.internal.Intrinsics;
import app.alarm.repository.AlarmRepositoryImpl;
import app.device.alarm.AlarmScheduleOnSubscribe;
import app.device.alarm.AlarmScheduler;
import app.alarm.device.AlarmSchedulerDevice;
import app.alarm.domain.model.Alarm;
import app.alarm.domain.repository.AlarmStore;

public final class AlarmRescheduler implements CompletableOnSubscribe {
  /**
   * Supplies alarmStore and schedulerDevice, which are read at each subscription rather than at
   * construction.
   */
  public final SnoozeAlarmUseCase owner;
  public final long alarmId;

   public AlarmRescheduler(SnoozeAlarmUseCase owner, long alarmId) {
      this.owner = owner;
      this.alarmId = alarmId;
   }

  @Override
  public final void subscribe(CompletableEmitter emitter) {
    // Every subscribe call loads the alarm again. A store that is not an AlarmRepositoryImpl makes
    // the cast below throw ClassCastException.
    AlarmStore alarmStore = this.owner.alarmStore;
    long alarmId = this.alarmId;
    ((AlarmRepositoryImpl)alarmStore).getAlarm(alarmId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RescheduleSubscriber(emitter), new RescheduleErrorHandler<>(emitter));
  }

  // Schedules the loaded alarm and reports the result to the emitter.
  final class RescheduleSubscriber implements Consumer<Object> {
    /**
     * The outer emitter; AlarmCompletionAction and AlarmErrorConsumer reach it through this field.
     */
    public final CompletableEmitter emitter;

    RescheduleSubscriber(CompletableEmitter emitter) {
      this.emitter = emitter;
    }

    @Override
    public void accept(Object value) {
      Alarm alarm = (Alarm)value;
      AlarmSchedulerDevice schedulerDevice = AlarmRescheduler.this.owner.schedulerDevice;
      Intrinsics.checkExpressionValueIsNotNull(alarm,"alarm");
      // The snooze length comes from the stored alarm itself, not from the caller.
      int snoozeDuration = alarm.snoozeDuration;
      AlarmScheduler scheduler = (AlarmScheduler)schedulerDevice;
      // A null device throws NullPointerException here. A device of another type has already
      // failed the cast above.
      if (scheduler == null) {
        throw null;
      } else {
        // Scheduling runs on io, and its completion or error returns on the main thread.
        Completable completable = Completable.create(new AlarmScheduleOnSubscribe(scheduler, alarm, snoozeDuration));
        Intrinsics.checkExpressionValueIsNotNull(completable,"Completable.create { emi…er.onComplete()\n        }");
        completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlarmCompletionAction(this), new AlarmErrorConsumer<>(this));
      }
    }
  }
}
