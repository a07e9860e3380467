/*
 * Starts the app from its launcher intent and checks the resulting screens: a splash fragment
 * giving way to MainFragment, the stored alarms rendered as rows, an empty list, and a row switch
 * that turns the stored alarm off and back on. Alarms are seeded through the app's repository
 * before launch. Tests then pump the main looper through the splash, Room and Rx work until the
 * expected state shows. Analytics screen reports are read back from the Robolectric log. The
 * AlarmDatabase singleton is closed and cleared after each test.
 */
package com.rentanex.arise.presentation.view;

import com.rentanex.arise.ShownTexts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rentanex.arise.App;
import com.rentanex.arise.R;
import com.rentanex.arise.data.database.AlarmDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.alarm.dialog.MainFragment;
import app.alarm.datasource.local.InsertAlarmSingle;
import app.alarm.datasource.local.RoomAlarmDataSource;
import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import app.alarm.repository.AlarmRepositoryImpl;
import app.di.AppComponent;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

/** The app starts from the manifest's App and launcher activity and lists the stored alarms. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void overlayAllowed() {
        // a user who already allowed drawing over other apps: no permission snackbar
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void closeDatabase() {
        // The field is static, so it would otherwise outlive the test that opened it.
        if (AlarmDatabase.INSTANCE != null) {
            AlarmDatabase.INSTANCE.close();
            // Clearing the field keeps the next test's fresh application from reaching a closed
            // instance.
            AlarmDatabase.INSTANCE = null;
        }
    }

    private static AlarmRepositoryImpl repository() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Uses the app's own component, so seeded rows land where the list reads them.
        return ((AppComponent) app.generatedComponent()).provideAlarmRepository();
    }

    /**
     * Every seeded alarm is enabled, snoozes for 5, and repeats only on the days passed; with no
     * days, all seven are false.
     */
    private static long store(int hours, int minutes, Weekday... days) {
        List<Pair<Weekday, Boolean>> repeats = new ArrayList<>();
        for (Weekday day : Weekday.values()) {
            repeats.add(new Pair<>(day, Arrays.asList(days).contains(day)));
        }
        AlarmRepositoryImpl repository = repository();
        Alarm alarm = new Alarm(0L, hours, minutes, repeats, "content://settings/system/alarm_alert", 5, true);
        // Subscribing on io and blocking makes the row exist before launch.
        return Single.create(new InsertAlarmSingle<app.alarm.entity.AlarmEntity>((RoomAlarmDataSource) repository.dataSource,
                repository.toData(alarm))).subscribeOn(Schedulers.io()).blockingGet().alarmId;
    }

    private static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Returns at once; each test waits for its own condition, since the splash comes first.
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Runs the main looper (splash animation, Room and Rx threads) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms looper time, about 10 s, which is long enough for the splash
        // to give way.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // Fails the test if the condition never held.
        assertTrue(condition.getAsBoolean());
    }



    /** The screens the app reported to analytics, in order. */
    private static List<String> screens() {
        List<String> screens = new ArrayList<>();
        // Only messages starting with "screen " count, so other analytics logging is ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("screen ")) {
                screens.add(item.msg);
            }
        }
        return screens;
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.alarms);
    }

    private static boolean mainShown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment;
    }

    @Test
    public void splashGivesWayToBothStoredAlarms() throws InterruptedException {
        // 7:30 with Monday and Friday is expected to show as "7:30", "AM" and "Mo-Fr".
        store(7, 30, Weekday.MONDAY, Weekday.FRIDAY);
        // 18:05 with no days is expected to show as "6:05", "PM" and "Once".
        store(18, 5);
        MainActivity activity = launch();

        waitFor(() -> mainShown(activity) && list(activity) != null && list(activity).getChildCount() == 2);
        // Exactly two reports, splash first, so MainFragment was reported once and only after the
        // splash.
        assertEquals(Arrays.asList("screen SplashFragment in MainActivity", "screen MainFragment in MainActivity"), screens());
        List<String> shown = ShownTexts.of(list(activity));
        // The shown texts are the failure message, so a miss prints what was rendered.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("7:30", "AM", "Mo-Fr", "6:05", "PM", "Once")));
    }

    @Test
    public void noStoredAlarmsGiveAnEmptyList() throws InterruptedException {
        MainActivity activity = launch();

        waitFor(() -> mainShown(activity) && list(activity) != null && list(activity).getAdapter() != null);
        // A further second of looper time lets any late emission arrive before the empty count is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void rowSwitchTurnsTheStoredAlarmOffAndOn() throws InterruptedException {
        // The id is kept to read the alarm's enabled flag back from the database.
        long id = store(7, 30, Weekday.MONDAY);
        MainActivity activity = launch();
        waitFor(() -> mainShown(activity) && list(activity) != null && list(activity).getChildCount() == 1);

        ((SwitchCompat) list(activity).getChildAt(0).findViewById(R.id.enabled)).performClick();
        waitFor(() -> ShownTexts.of(activity.getWindow().getDecorView()).contains("Alarm turned off"));
        // By the time "Alarm turned off" shows, the stored alarm is disabled.
        assertFalse(repository().getAlarm(id).subscribeOn(Schedulers.io()).blockingGet().enabled);

        // The second click waits until the switch shows off, so it turns the alarm back on instead
        // of acting on stale state.
        waitFor(() -> !((SwitchCompat) list(activity).getChildAt(0).findViewById(R.id.enabled)).isChecked());
        ((SwitchCompat) list(activity).getChildAt(0).findViewById(R.id.enabled)).performClick();
        waitFor(() -> ShownTexts.of(activity.getWindow().getDecorView()).contains("Alarm set"));
        assertTrue(repository().getAlarm(id).subscribeOn(Schedulers.io()).blockingGet().enabled);
    }
}
