/*
 * Runs as the body of a Completable: it takes the scheduler clock's current time, adds the snooze
 * minutes and schedules the given alarm at that time.
 */
package app.device.alarm;

import java.util.Calendar;

import app.alarm.domain.model.Alarm;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Schedules one alarm again as a snooze, snoozeMinutes from now.
 */
public final class AlarmScheduleOnSubscribe implements CompletableOnSubscribe {
    public final AlarmScheduler scheduler;
    public final Alarm alarm;
    public final int snoozeMinutes;

    public AlarmScheduleOnSubscribe(AlarmScheduler scheduler, Alarm alarm, int snoozeMinutes) {
        this.scheduler = scheduler;
        this.alarm = alarm;
        this.snoozeMinutes = snoozeMinutes;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        Calendar time = scheduler.getClock().now();
        // Calendar.add carries over into hours and days; for example, 23:55 plus 10 minutes gives
        // 00:05 the next day.
        time.add(Calendar.MINUTE, snoozeMinutes);
        scheduler.scheduleAlarm(alarm, time, true);
        // Reached only if scheduleAlarm returns without throwing.
        emitter.onComplete();
    }
}
