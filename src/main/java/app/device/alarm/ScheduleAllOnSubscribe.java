/*
 * A Completable body that schedules each alarm in the list at the time the scheduler's clock
 * computes for it, then completes.
 */
package app.device.alarm;

import java.util.List;

import app.alarm.domain.model.Alarm;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Schedules every alarm at its next trigger; AlarmScheduler skips the disabled ones.
 */
public final class ScheduleAllOnSubscribe implements CompletableOnSubscribe {
    public final AlarmScheduler scheduler;
    public final List<Alarm> alarms;

    public ScheduleAllOnSubscribe(AlarmScheduler scheduler, List<Alarm> alarms) {
        this.scheduler = scheduler;
        this.alarms = alarms;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // An empty list schedules nothing and completes at once. An exception from one alarm stops
        // the loop, which leaves later alarms unscheduled and onComplete unreached.
        for (Alarm alarm : alarms) {
            scheduler.scheduleAlarm(alarm, scheduler.getClock().nextTrigger(alarm, true), false);
        }
        emitter.onComplete();
    }
}
