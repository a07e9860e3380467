/*
 * Robolectric tests that send broadcasts to the app's receivers and check what follows: alarms
 * scheduled, the wake-up activity started, or the full-screen notification posted with sound and
 * vibration. Each test stores alarms in the Room singleton, broadcasts, and then waits with
 * idleUntil, because the receivers load alarms off the main thread. MediaPlayer creation is
 * intercepted so the test can read the player the app made. The database is closed after each
 * test.
 */
package com.rentanex.arise.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;

import com.rentanex.arise.data.database.AlarmDatabase;
import com.rentanex.arise.presentation.view.WakeUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.alarm.datasource.local.InsertAlarmSingle;
import app.alarm.datasource.local.RoomAlarmDataSource;
import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import app.alarm.repository.AlarmRepositoryImpl;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

/** The three receivers as the application injects them (needs the app's component and the manifest's receivers). */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiversTest {
    /**
     * Extra keys the receiver uses. The test writes the id with them and reads scheduled intents
     * back through them.
     */
    private static final String KEY_ALARM_ID = "com.rentanex.arise.infrastructure.AlarmReceiver.KEY_ALARM_ID";
    private static final String KEY_IS_SNOOSE = "com.rentanex.arise.infrastructure.AlarmReceiver.KEY_IS_SNOOSE";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The latest MediaPlayer the app created, or null if none was made during the test.
     */
    private MediaPlayer player;

    @Before
    public void fakeSounds() {
        // Any source reports 60000 ms and no preparation delay, so playback can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    @After
    public void closeDatabase() {
        if (AlarmDatabase.INSTANCE != null) {
            AlarmDatabase.INSTANCE.close();
            AlarmDatabase.INSTANCE = null;
        }
    }

    private long insert(int hours, int minutes, boolean enabled) {
        RoomAlarmDataSource source = new RoomAlarmDataSource(AlarmDatabase.getInstance(app), 10L);
        // A one-shot alarm (its Monday flag is false) with snooze 5, at the given time.
        Alarm alarm = new Alarm(0, hours, minutes, Arrays.asList(new Pair<>(Weekday.MONDAY, false)),
                "content://media/internal/audio/media/1", 5, enabled);
        return Single.create(new InsertAlarmSingle<app.alarm.entity.AlarmEntity>(source, new AlarmRepositoryImpl(source).toData(alarm)))
                .subscribeOn(Schedulers.io()).blockingGet().alarmId;
    }

    private long insertRingingNow(boolean enabled) {
        Calendar now = Calendar.getInstance();
        // Uses the hour and minute of now, so the alarm is due when the broadcast arrives.
        return insert(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), enabled);
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // idle runs the receiver's onReceive, and whatever it posts to the main looper, right
        // away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done() holds (the receivers load alarms on the io thread) or a second passes. */
    private void idleUntil(Callable<Boolean> done) throws Exception {
        // Runs at most 100 rounds of 10 ms and never fails itself; the caller's assertions decide
        // the outcome.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Intent alarmBroadcast(long id) {
        return new Intent(app, AlarmReceiver.class).putExtra(KEY_ALARM_ID, id);
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    private NotificationManager notifications() {
        return app.getSystemService(NotificationManager.class);
    }

    @Test
    public void bootCompletedSchedulesEveryEnabledStoredAlarm() throws Exception {
        long on = insert(6, 30, true);
        insert(7, 30, false);

        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Waits for a schedule and a toast, then another 100 ms and an idle, so that a late second
        // schedule would still be counted.
        idleUntil(() -> !alarmManager().getScheduledAlarms().isEmpty() && ShadowToast.getLatestToast() != null);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, alarmManager().getScheduledAlarms().size());
        Intent scheduled = shadowOf(alarmManager().getScheduledAlarms().get(0).operation).getSavedIntent();
        assertEquals(on, scheduled.getLongExtra(KEY_ALARM_ID, 0));
    }

    @Test
    public void alarmAtItsTimeOpensTheWakeUpScreenForIt() throws Exception {
        // With overlays allowed, the receiver opens the activity directly, so no notification is
        // expected.
        ShadowSettings.setCanDrawOverlays(true);
        long id = insertRingingNow(true);

        broadcast(alarmBroadcast(id));
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WakeUpActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getLongExtra(WakeUpActivity.KEY_ALARM_ID, 0));
        assertTrue(notifications().getActiveNotifications().length == 0);
    }

    @Test
    public void withoutOverlayPermissionItPostsTheFullScreenNotificationAndRings() throws Exception {
        // Without the overlay permission, no activity may start. Instead, the notification must be
        // tagged with the alarm id, its full-screen intent must open WakeUpActivity for that
        // alarm, and sound and vibration must start at once.
        ShadowSettings.setCanDrawOverlays(false);
        long id = insertRingingNow(true);

        broadcast(alarmBroadcast(id));
        idleUntil(() -> notifications().getActiveNotifications().length > 0);

        StatusBarNotification posted = notifications().getActiveNotifications()[0];
        assertEquals(String.valueOf(id), posted.getTag());
        assertEquals("CHANNEL_ID_ALARM", posted.getNotification().getChannelId());
        Intent fullScreen = shadowOf(posted.getNotification().fullScreenIntent).getSavedIntent();
        assertEquals(WakeUpActivity.class.getName(), fullScreen.getComponent().getClassName());
        assertEquals(id, fullScreen.getLongExtra(WakeUpActivity.KEY_ALARM_ID, 0));
        assertTrue(player.isPlaying());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void disabledAlarmOrOneFarFromItsTimeDoesNothing() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        Calendar later = Calendar.getInstance();
        // Three hours from now is far from the current time, whatever that time is.
        later.add(Calendar.HOUR_OF_DAY, 3);
        broadcast(alarmBroadcast(insertRingingNow(false)));
        broadcast(alarmBroadcast(insert(later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE), true)));
        // The condition is always false, so the full second passes before the test checks that
        // nothing happened.
        idleUntil(() -> false);

        assertEquals(0, notifications().getActiveNotifications().length);
        assertNull(shadowOf(app).getNextStartedActivity());
        // player is null when neither broadcast created one.
        assertTrue(player == null || !player.isPlaying());
    }

    @Test
    public void dismissingTheNotificationStopsTheSoundAndSnoozes() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        long id = insertRingingNow(true);
        broadcast(alarmBroadcast(id));
        idleUntil(() -> notifications().getActiveNotifications().length > 0);
        Notification notification = notifications().getActiveNotifications()[0].getNotification();

        // Taken before sending, so the measured delay can only come out slightly long.
        long dismissedAt = System.currentTimeMillis();
        // Sends the notification's delete intent, as dismissing the notification would.
        notification.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> !alarmManager().getScheduledAlarms().isEmpty() && ShadowToast.getLatestToast() != null);

        assertFalse(player.isPlaying());
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        ShadowAlarmManager.ScheduledAlarm snooze = alarmManager().getScheduledAlarms().get(0);
        Intent scheduled = shadowOf(snooze.operation).getSavedIntent();
        assertEquals(id, scheduled.getLongExtra(KEY_ALARM_ID, 0));
        assertTrue(scheduled.getBooleanExtra(KEY_IS_SNOOSE, false));
        long delay = snooze.getTriggerAtMs() - dismissedAt;
        // The snooze of 5 stored by insert gives 5 * 60000 = 300000 ms, so the delay must lie
        // between 299000 and 305000 ms.
        assertTrue("snoozed for " + delay + " ms", delay >= 5 * 60000 - 1000 && delay <= 5 * 60000 + 5000);
    }
}
