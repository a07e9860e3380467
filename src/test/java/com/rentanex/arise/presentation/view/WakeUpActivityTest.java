/*
 * Opens WakeUpActivity for an alarm stored at the current hour and minute, then checks ringing,
 * vibration, snooze offered only when the alarm has one, snooze by button or back key, and waking.
 * The MediaPlayer shadow treats every source as playable, and its create listener keeps the newest
 * player so tests can ask whether sound is on. The Vibrator and AlarmManager shadows show
 * vibration and the rescheduled entry, which is found through the alarm-id extra in its
 * PendingIntent. The AlarmDatabase singleton is closed and cleared after each test.
 */
package com.rentanex.arise.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;

import com.rentanex.arise.App;
import com.rentanex.arise.R;
import com.rentanex.arise.data.database.AlarmDatabase;
import com.rentanex.arise.presentation.viewmodel.WakeUpNavigationViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.alarm.datasource.local.InsertAlarmSingle;
import app.alarm.datasource.local.RoomAlarmDataSource;
import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import app.alarm.repository.AlarmRepositoryImpl;
import app.di.AppComponent;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

/** The wake-up screen as AlarmReceiver opens it: it rings, snoozes (button or back key) and wakes. */
@RunWith(RobolectricTestRunner.class)
public class WakeUpActivityTest {
    /**
     * Extra name under which the alarm id rides in a scheduled PendingIntent; scheduled(id) finds
     * entries by this name.
     */
    private static final String KEY_ALARM_ID = "com.rentanex.arise.infrastructure.AlarmReceiver.KEY_ALARM_ID";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by the create listener to the newest MediaPlayer, so a second ring in one test replaces
     * the first player.
     */
    private MediaPlayer player;

    @Before
    public void lockedPhoneWithSounds() {
        // alarms ring on the lock screen
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // Every source reports a 60 s length, so any ringtone uri can be prepared and played.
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

    private static AlarmRepositoryImpl repository() {
        App app = (App) RuntimeEnvironment.getApplication();
        return ((AppComponent) app.generatedComponent()).provideAlarmRepository();
    }

    /** An enabled alarm ringing now, with the given snooze minutes and repeat days. */
    private static long store(int snooze, Weekday... days) {
        List<Pair<Weekday, Boolean>> repeats = new ArrayList<>();
        for (Weekday day : Weekday.values()) {
            repeats.add(new Pair<>(day, Arrays.asList(days).contains(day)));
        }
        // The current hour and minute make the stored alarm due now.
        Calendar now = Calendar.getInstance();
        AlarmRepositoryImpl repository = repository();
        Alarm alarm = new Alarm(0L, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), repeats,
                "content://media/internal/audio/media/1", snooze, true);
        return Single.create(new InsertAlarmSingle<app.alarm.entity.AlarmEntity>((RoomAlarmDataSource) repository.dataSource,
                repository.toData(alarm))).subscribeOn(Schedulers.io()).blockingGet().alarmId;
    }

    private static Alarm stored(long id) {
        return repository().getAlarm(id).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Runs the main looper (Room and Rx threads, the screen's animations) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opened as AlarmReceiver opens it, ringing once the alarm is loaded. */
    private WakeUpActivity ring(long id) throws InterruptedException {
        // FLAG_ACTIVITY_NEW_TASK matches a start from a non-activity context.
        Intent intent = WakeUpActivity.createIntent(app, id, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WakeUpActivity activity = Robolectric.buildActivity(WakeUpActivity.class, intent).setup().get();
        // Sound starts only after the alarm loads, so this wait marks the ringing state the tests
        // begin from.
        waitFor(() -> player != null && player.isPlaying());
        return activity;
    }

    private boolean vibrating() {
        return shadowOf(app.getSystemService(Vibrator.class)).isVibrating();
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    /** The AlarmManager entry for the alarm, or null. */
    private ShadowAlarmManager.ScheduledAlarm scheduled(long id) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager().getScheduledAlarms()) {
            // Reads the id back from the intent saved in each scheduled PendingIntent.
            if (shadowOf(alarm.operation).getSavedIntent().getLongExtra(KEY_ALARM_ID, 0) == id) {
                return alarm;
            }
        }
        return null;
    }

    private void assertSnoozedAndClosed(WakeUpActivity activity, long id, long snoozedAt) throws InterruptedException {
        // Snoozing must both finish the screen and leave an AlarmManager entry for the alarm.
        waitFor(() -> activity.isFinishing() && scheduled(id) != null);
        assertFalse(player.isPlaying());
        assertFalse(vibrating());
        // The delay is measured from a time taken just before the snooze. With a 10-minute snooze,
        // anything above 9 and up to 11 minutes passes, which leaves room for looper time and
        // clock rounding.
        long delay = scheduled(id).getTriggerAtMs() - snoozedAt;
        assertTrue(String.valueOf(delay), delay > TimeUnit.MINUTES.toMillis(9) && delay <= TimeUnit.MINUTES.toMillis(11));
        // The toast text doubles as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("10 minutes"));
    }

    @Test
    public void ringsVibratesAndOffersSnoozeOnlyWhenTheAlarmHasIt() throws InterruptedException {
        // store(10) gives a snooze of 10, so the button shows and reads "Snooze 10 minutes".
        WakeUpActivity withSnooze = ring(store(10));
        assertTrue(vibrating());
        Button snooze = withSnooze.findViewById(R.id.snooze);
        assertEquals(View.VISIBLE, snooze.getVisibility());
        assertEquals("Snooze 10 minutes", snooze.getText().toString());

        // With a snooze of 0, the button is removed from the layout, not just hidden.
        WakeUpActivity withoutSnooze = ring(store(0));
        assertEquals(View.GONE, withoutSnooze.findViewById(R.id.snooze).getVisibility());
    }

    @Test
    public void snoozeButtonAndBackKeyStopTheSoundRescheduleAndClose() throws InterruptedException {
        long byButton = store(10);
        WakeUpActivity activity = ring(byButton);
        // Taken before the click, so the measured delay also includes the looper time that passes
        // while waiting.
        long snoozedAt = System.currentTimeMillis();
        activity.findViewById(R.id.snooze).performClick();
        assertSnoozedAndClosed(activity, byButton, snoozedAt);

        long byBackKey = store(10);
        WakeUpActivity second = ring(byBackKey);
        snoozedAt = System.currentTimeMillis();
        // The back key goes through the same snooze path as the button.
        second.onBackPressed();
        assertSnoozedAndClosed(second, byBackKey, snoozedAt);
    }

    @Test
    public void backKeyStopsTheSoundOfAnAlarmWithoutSnoozeToo() throws InterruptedException {
        // A snooze of 0 means the back key still stops the sound, with no snooze length to apply.
        WakeUpActivity activity = ring(store(0));
        activity.onBackPressed();
        // rescheduled at once: its toast is the last thing the back key posts
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(activity.isFinishing());
        assertFalse(player.isPlaying());
        assertFalse(vibrating());
    }

    @Test
    public void awakeStopsTheSoundDisablesAOneShotAlarmAndShowsTheAwakenedScreen() throws InterruptedException {
        // No repeat days, so the alarm fires once; waking should disable it.
        long once = store(10);
        WakeUpActivity activity = ring(once);
        activity.findViewById(R.id.awake).performClick();
        // The navigation state must reach AWAKENED, and the stored flag must flip, before sound is
        // checked.
        waitFor(() -> activity.getNavigationViewModel().state.getValue() == WakeUpNavigationViewModel.Destination.AWAKENED
                && !stored(once).enabled);
        assertFalse(player.isPlaying());
        assertFalse(vibrating());

        // Repeats on every weekday, so waking should schedule it again and keep it enabled.
        long daily = store(10, Weekday.values());
        WakeUpActivity second = ring(daily);
        second.findViewById(R.id.awake).performClick();
        // An AlarmManager entry for the repeating alarm shows that it was rescheduled after
        // waking.
        waitFor(() -> second.getNavigationViewModel().state.getValue() == WakeUpNavigationViewModel.Destination.AWAKENED
                && scheduled(daily) != null);
        assertTrue(stored(daily).enabled);
        assertFalse(player.isPlaying());
    }
}
