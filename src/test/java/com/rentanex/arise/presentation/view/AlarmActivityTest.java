/*
 * Drives creating, editing, deleting with undo, and ringtone picking under Robolectric, from
 * MainActivity's alarm list through AlarmActivity's edit sheet and back. Helpers seed rows through
 * the app's own repository and pump the main looper until Room and Rx work lands. AlarmActivity's
 * result is handed back to MainActivity by hand, because Robolectric does not route activity
 * results on its own. Call order matters: launch, then a fab or row click, then opened, which
 * consumes MainActivity's next started-for-result request. The shared AlarmDatabase singleton is
 * closed and cleared after every test.
 */
package com.rentanex.arise.presentation.view;

import com.rentanex.arise.ShownTexts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.alarm.dialog.AlarmEditDialog;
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

/** Create, edit and delete an alarm through MainActivity, AlarmActivity and its edit dialog. */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

    @Before
    public void overlayAllowedAndSoundsPlayable() {
        // Overlay permission is granted, as in MainActivityTest, so no permission snackbar
        // competes with the "Alarm set" and "Alarm deleted" snackbars these tests look for.
        ShadowSettings.setCanDrawOverlays(true);
        // every sound uri opens, so RingtoneManager finds the ringtones the sheet looks up
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void closeDatabase() {
        // The field is static, so it would otherwise outlive the test that opened it.
        if (AlarmDatabase.INSTANCE != null) {
            AlarmDatabase.INSTANCE.close();
            // Clearing the field keeps the next test, which runs in a fresh Robolectric
            // application, from reaching a closed instance.
            AlarmDatabase.INSTANCE = null;
        }
    }

    /**
     * Takes the repository from the app's own component, so seeded rows land in the database that
     * the screens read.
     */
    private static AlarmRepositoryImpl repository() {
        App app = (App) RuntimeEnvironment.getApplication();
        return ((AppComponent) app.generatedComponent()).provideAlarmRepository();
    }

    /**
     * The repeats list holds one pair for every Weekday, and only the days passed are true. For
     * example, MONDAY and FRIDAY give two true entries out of seven. The id 0L goes in, and the
     * alarmId of the emitted entity comes back.
     */
    private static long store(int hours, int minutes, int snooze, Weekday... days) {
        List<Pair<Weekday, Boolean>> repeats = new ArrayList<>();
        for (Weekday day : Weekday.values()) {
            repeats.add(new Pair<>(day, Arrays.asList(days).contains(day)));
        }
        AlarmRepositoryImpl repository = repository();
        Alarm alarm = new Alarm(0L, hours, minutes, repeats, "content://settings/system/alarm_alert", snooze, true);
        // Subscribing on io and blocking means the row exists before any activity launches.
        return Single.create(new InsertAlarmSingle<app.alarm.entity.AlarmEntity>((RoomAlarmDataSource) repository.dataSource,
                repository.toData(alarm))).subscribeOn(Schedulers.io()).blockingGet().alarmId;
    }

    private static List<Alarm> stored() {
        // blockingFirst takes the first emission, the list as stored at that moment.
        return repository().observeAlarms().subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** Runs the main looper until the condition holds; little clock time passes, so snackbars stay up. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds. Each advances the looper clock 5 ms and sleeps 10 ms so background
        // threads can post, which is at most 2.5 s of looper time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(condition.getAsBoolean());
    }



    private static MainActivity launch() throws InterruptedException {
        // The package's launch intent starts MainActivity as the home screen would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Returns only once MainFragment fills the container and the list has an adapter, so
        // clicks and child counts that follow see the real list.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment
                && list(activity) != null && list(activity).getAdapter() != null);
        return activity;
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.alarms);
    }

    /** The AlarmActivity that MainActivity asked for, started the way Android does, with its sheet shown. */
    private static AlarmActivity opened(MainActivity main) throws InterruptedException {
        // Pops the request from MainActivity's queue, so each fab or row click must be matched by
        // exactly one call here.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AlarmActivity.class.getName(), request.intent.getComponent().getClassName());
        // Reusing the request intent carries its extras, such as which alarm to edit, into
        // AlarmActivity.
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class, request.intent).setup().get();
        waitFor(() -> sheet(activity) != null && sheet(activity).getView() != null);
        return activity;
    }

    private static AlarmEditDialog sheet(AlarmActivity activity) {
        return (AlarmEditDialog) activity.getSupportFragmentManager().findFragmentByTag("alarm_edit_dialog");
    }

    /**
     * Idling the main looper after the click runs whatever the click posted before the caller
     * checks state.
     */
    private static void click(AlarmActivity activity, int id) {
        sheet(activity).requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void switchRow(AlarmActivity activity, int row) {
        // The row id marks a layout whose switch is the child switchView, so the click goes to
        // that child.
        sheet(activity).requireView().findViewById(row).findViewById(R.id.switchView).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Children are picked by position. In the first test, repeat positions 0 and 4 end up stored
     * as Monday and Friday, and snooze position 4 ends up as 10.
     */
    private static void toggle(AlarmActivity activity, int container, int index) {
        ((ViewGroup) sheet(activity).requireView().findViewById(container)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void setTime(AlarmActivity activity, int hour, int minute) {
        click(activity, R.id.timeContainer);
        // The picker is taken as the latest dialog, so no other dialog may open between the click
        // and this line.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // Pressing the positive button is what hands the picked time to the sheet; updateTime
        // alone only moves the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Done, then the sheet's result handed back to MainActivity as Android does after the finish. */
    private static void save(MainActivity main, AlarmActivity activity, int button) throws InterruptedException {
        // The button is either R.id.done or R.id.delete; both finish the activity with a result.
        click(activity, button);
        waitFor(activity::isFinishing);
        ShadowActivity closed = shadowOf(activity);
        // The result code and intent are copied from the finished AlarmActivity into
        // MainActivity's result callback.
        shadowOf(main).receiveResult(new Intent(main, AlarmActivity.class), closed.getResultCode(), closed.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static boolean snackbar(MainActivity main, String text) {
        // Matches text anywhere in the window, so a list row with the same text would also count.
        return ShownTexts.of(main.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void fabCreatesAnAlarmThatIsStoredEnabledAndListed() throws InterruptedException {
        MainActivity main = launch();
        main.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        AlarmActivity activity = opened(main);

        // 6:45 is shown in the list as "6:45" plus "AM".
        setTime(activity, 6, 45);
        // The repeat days only take effect once the repeat switch is on.
        switchRow(activity, R.id.repeatSwitch);
        toggle(activity, R.id.repeatContainer, 0);
        toggle(activity, R.id.repeatContainer, 4);
        switchRow(activity, R.id.snoozeSwitch);
        toggle(activity, R.id.snoozeContainer, 4);
        ViewGroup days = sheet(activity).requireView().findViewById(R.id.repeatContainer);
        // Child 0 was toggled on and child 1 was not, so their text colours must differ.
        assertNotEquals(((ToggleButton) days.getChildAt(1)).getCurrentTextColor(), ((ToggleButton) days.getChildAt(0)).getCurrentTextColor());
        // the default ringtone arrives from the io thread before the alarm can be built
        waitFor(() -> activity.viewModel.ringtone.getValue() != null);
        save(main, activity, R.id.done);

        // Both the single row and the "Alarm set" snackbar must appear. Little looper time passes
        // per round, so the snackbar is still up.
        waitFor(() -> list(main).getChildCount() == 1 && snackbar(main, "Alarm set"));
        assertTrue(ShownTexts.of(list(main)).containsAll(Arrays.asList("6:45", "AM", "Mo-Fr")));
        List<Alarm> alarms = stored();
        assertEquals(1, alarms.size());
        Alarm alarm = alarms.get(0);
        assertEquals(6, alarm.hours);
        assertEquals(45, alarm.minutes);
        assertEquals(10, alarm.snoozeDuration);
        assertTrue(alarm.enabled);
        // Walks all seven pairs, and only Monday and Friday may be true. The day name is the
        // failure message.
        for (Pair<Weekday, Boolean> repeat : alarm.repeats) {
            assertEquals(repeat.getFirst().toString(), repeat.getFirst() == Weekday.MONDAY || repeat.getFirst() == Weekday.FRIDAY,
                    repeat.getSecond());
        }
    }

    @Test
    public void rowOpensTheAlarmAndSavingChangesItInPlace() throws InterruptedException {
        // The seeded id is kept to prove that the edit updates this row rather than adding one.
        long id = store(6, 45, 10, Weekday.MONDAY, Weekday.FRIDAY);
        MainActivity main = launch();
        waitFor(() -> list(main).getChildCount() == 1);
        list(main).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        AlarmActivity activity = opened(main);
        // The sheet shows the loaded time zero-padded, as "06:45", unlike the list's "6:45".
        waitFor(() -> ShownTexts.of(sheet(activity).requireView()).contains("06:45") && activity.viewModel.ringtone.getValue() != null);

        setTime(activity, 7, 30);
        // Turning the snooze switch off is stored as a snoozeDuration of 0.
        switchRow(activity, R.id.snoozeSwitch);
        save(main, activity, R.id.done);

        waitFor(() -> ShownTexts.of(list(main)).contains("7:30"));
        // Still one row, so the save replaced the alarm in place.
        assertEquals(1, list(main).getChildCount());
        List<Alarm> alarms = stored();
        assertEquals(1, alarms.size());
        assertEquals(id, alarms.get(0).alarmId);
        assertEquals(7, alarms.get(0).hours);
        assertEquals(30, alarms.get(0).minutes);
        assertEquals(0, alarms.get(0).snoozeDuration);
    }

    @Test
    public void deleteOffersUndoThatBringsTheAlarmBack() throws InterruptedException {
        long id = store(6, 45, 10, Weekday.MONDAY);
        MainActivity main = launch();
        waitFor(() -> list(main).getChildCount() == 1);
        list(main).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        AlarmActivity activity = opened(main);
        waitFor(() -> activity.viewModel.ringtone.getValue() != null);

        // Delete also finishes AlarmActivity with a result, so it goes through save like Done
        // does.
        save(main, activity, R.id.delete);
        waitFor(() -> list(main).getChildCount() == 0 && snackbar(main, "Alarm deleted") && snackbar(main, "Undo"));
        // The row is already gone from the database while Undo is still offered.
        assertTrue(stored().isEmpty());

        // snackbar_action is the Material library's id for a snackbar's action button.
        View undo = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        undo.performClick();
        waitFor(() -> list(main).getChildCount() == 1);
        // Undo brings the alarm back under its old id.
        assertEquals(id, stored().get(0).alarmId);
    }

    @Test
    public void ringtoneFromThePickerIsKeptOnTheSavedAlarm() throws InterruptedException {
        MainActivity main = launch();
        main.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        AlarmActivity activity = opened(main);
        waitFor(() -> activity.viewModel.ringtone.getValue() != null);

        click(activity, R.id.ringtone);
        // Clicking the ringtone row must start the system ringtone picker for a result.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        // Any content uri works here, because the media player shadow gives every source a 60 s
        // length.
        Uri chosen = Uri.parse("content://media/internal/audio/media/7");
        // The picker's result goes straight to AlarmActivity, standing in for the picker activity.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chosen));
        waitFor(() -> chosen.toString().equals(activity.viewModel.ringtone.getValue().uri));
        // The pick request is cleared once a result arrives.
        assertFalse(activity.viewModel.pickRingtone.getValue());
        save(main, activity, R.id.done);

        waitFor(() -> list(main).getChildCount() == 1);
        assertEquals(chosen.toString(), stored().get(0).alarmUri);
    }
}
