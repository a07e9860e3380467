/*
 * Robolectric test that stores three alarms, runs AlarmLoader.loadAlarms with a real
 * AlarmScheduler and reads back what was registered with the shadow AlarmManager. Each registered
 * PendingIntent is matched to its alarm by the id extra and compared with a trigger time computed
 * by at. This checks both which alarms get scheduled and when they ring.
 */
package app.device.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.rentanex.arise.data.database.AlarmDatabase;
import com.rentanex.arise.infrastructure.AlarmReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.alarm.datasource.local.InsertAlarmSingle;
import app.alarm.datasource.local.RoomAlarmDataSource;
import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import app.alarm.notification.AlarmContextHolder;
import app.alarm.notification.AlarmTimeCalculator;
import app.alarm.repository.AlarmRepositoryImpl;
import app.alarm.usecase.AlarmLoader;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulingTest {
    /**
     * Must equal the extra key AlarmReceiver uses, because the test reads the alarm id back
     * through it.
     */
    private static final String KEY_ALARM_ID = "com.rentanex.arise.infrastructure.AlarmReceiver.KEY_ALARM_ID";
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        if (AlarmDatabase.INSTANCE != null) {
            AlarmDatabase.INSTANCE.close();
            AlarmDatabase.INSTANCE = null;
        }
    }

    /**
     * Local time today at hours:00:00.000, moved plusDays forward by calendar day. For example,
     * at(7, 6) is 07:00 six days from today.
     */
    private static long at(int hours, int plusDays) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hours);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        time.add(Calendar.DAY_OF_MONTH, plusDays);
        return time.getTimeInMillis();
    }

    @Test
    public void syncSchedulesEnabledAlarmsAtTheirNextTriggerAndSkipsDisabledOnes() throws Exception {
        RoomAlarmDataSource source = new RoomAlarmDataSource(AlarmDatabase.getInstance(context), 10L);
        AlarmRepositoryImpl repository = new AlarmRepositoryImpl(source);
        // a weekly alarm on the weekday before today (Monday-only, set on a Tuesday) rings in six days;
        // a one-shot alarm at 00:00 has always passed today, so it rings tomorrow
        Weekday yesterday = Weekday.values()[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 4) % 7];
        // The three alarms are a weekly 07:00, a one-shot 00:00 (its only day flag is false) and a
        // disabled weekly 08:00. The first alarm's weekday is never today, so its expected time
        // does not depend on when the test runs.
        Alarm[] alarms = {
                new Alarm(0, 7, 0, Arrays.asList(new Pair<>(yesterday, true)), "content://ringtone/1", 5, true),
                new Alarm(0, 0, 0, Arrays.asList(new Pair<>(yesterday, false)), "content://ringtone/1", 5, true),
                new Alarm(0, 8, 0, Arrays.asList(new Pair<>(yesterday, true)), "content://ringtone/1", 5, false)};
        long[] ids = new long[3];
        for (int i = 0; i < 3; i++) {
            ids[i] = Single.create(new InsertAlarmSingle<app.alarm.entity.AlarmEntity>(source, repository.toData(alarms[i])))
                    .subscribeOn(Schedulers.io()).blockingGet().alarmId;
        }

        AlarmScheduler scheduler = new AlarmScheduler(new AlarmContextHolder(context), new AlarmTimeCalculator());
        // loadAlarms may finish on another thread; test() records its completion without blocking.
        TestObserver<Void> sync = new AlarmLoader(repository, scheduler).loadAlarms().test();
        // Runs up to 200 rounds of 10 ms, idling the main looper each time in case scheduling
        // posts work to it.
        for (int i = 0; i < 200 && sync.completions() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        sync.assertComplete();

        Map<Long, Long> triggers = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());
            // getAlarmClockInfo is non-null only for alarms set with setAlarmClock, so this line
            // also requires that kind of alarm.
            triggers.put(broadcast.getLongExtra(KEY_ALARM_ID, 0), alarm.getAlarmClockInfo().getTriggerTime());
        }
        Map<Long, Long> expected = new HashMap<>();
        expected.put(ids[0], at(7, 6));
        expected.put(ids[1], at(0, 1));
        // Map equality means exactly the two enabled alarms are scheduled, once per id, at the
        // expected times.
        assertEquals(expected, triggers);
        assertFalse(triggers.containsKey(ids[2]));
    }
}
