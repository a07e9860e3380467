/*
 * Robolectric tests of the alarm data layer against the test application's real Room database and
 * shared preferences. Each test builds a RoomAlarmDataSource and an AlarmRepositoryImpl, writes
 * through the one-shot Rx sources (InsertAlarmSingle, DeleteAlarmCompletable,
 * RestoreAlarmCallable, WelcomeFeedWriter) and reads back through the repository. Every call is
 * subscribed on Schedulers.io() and awaited with a blocking call, which keeps database work off
 * the main thread. The database is a process-wide singleton, so it has to be closed after every
 * test.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.EmptyResultSetException;
import androidx.sqlite.db.SimpleSQLiteQuery;


import com.rentanex.arise.data.database.AlarmDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.alarm.database.AlarmDaoImpl;
import app.alarm.database.RestoreAlarmCallable;
import app.alarm.datasource.local.DeleteAlarmCompletable;
import app.alarm.datasource.local.InsertAlarmSingle;
import app.alarm.datasource.local.PreferencesConfigSource;
import app.alarm.datasource.local.RoomAlarmDataSource;
import app.alarm.datasource.local.WelcomeFeedReader;
import app.alarm.datasource.local.WelcomeFeedWriter;
import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Config;
import app.alarm.domain.model.Weekday;
import app.alarm.entity.ConfigEntity;
import app.alarm.repository.AlarmRepositoryImpl;
import app.alarm.repository.AlarmConfigRepositoryImpl;
import app.alarm.repository.ConfigToDomainMapper;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class AlarmDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // Clearing INSTANCE makes the next getInstance open a new database instead of handing out
        // the closed one.
        if (AlarmDatabase.INSTANCE != null) {
            AlarmDatabase.INSTANCE.close();
            AlarmDatabase.INSTANCE = null;
        }
    }

    /**
     * Builds an enabled alarm that repeats on the given day, with Sunday explicitly off. Tests
     * pass 0 as the id before inserting and the returned id afterwards, when comparing with what
     * was loaded.
     */
    private static Alarm alarm(long id, int hours, int minutes, Weekday day, int snooze) {
        return new Alarm(id, hours, minutes, Arrays.asList(new Pair<>(day, true), new Pair<>(Weekday.SUNDAY, false)),
                "content://ringtone/1", snooze, true);
    }

    /**
     * Converts the domain alarm with the repository's toData and stores it. It returns the alarmId
     * of the entity the Single emits, which is the id all later lookups use.
     */
    private long insert(RoomAlarmDataSource source, AlarmRepositoryImpl repository, Alarm alarm) {
        return Single.create(new InsertAlarmSingle<app.alarm.entity.AlarmEntity>(source, repository.toData(alarm)))
                .subscribeOn(Schedulers.io()).blockingGet().alarmId;
    }

    /**
     * Counts table rows with this id through raw SQL. Unlike the repository, it still sees alarms
     * that are only marked deleted. The Cursor is closed by try-with-resources.
     */
    private long rows(long id) {
        return Single.fromCallable(() -> {
            try (Cursor cursor = AlarmDatabase.getInstance(context)
                    .query(new SimpleSQLiteQuery("SELECT count(*) FROM Alarm WHERE id = ?", new Object[]{id}))) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        }).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void storesAlarmsAndReadsThemBack() {
        RoomAlarmDataSource source = new RoomAlarmDataSource(AlarmDatabase.getInstance(context), 10L);
        AlarmRepositoryImpl repository = new AlarmRepositoryImpl(source);
        long first = insert(source, repository, alarm(0, 6, 45, Weekday.MONDAY, 10));
        long second = insert(source, repository, alarm(0, 22, 5, Weekday.FRIDAY, 5));

        Alarm loaded = repository.getAlarm(first).subscribeOn(Schedulers.io()).blockingGet();
        // The stored id must come back with the same fields, including both repeat entries in
        // their order.
        assertEquals(alarm(first, 6, 45, Weekday.MONDAY, 10), loaded);

        // Saving with an existing id changes that alarm instead of adding a third one.
        repository.saveAlarm(alarm(second, 7, 30, Weekday.FRIDAY, 0)).subscribeOn(Schedulers.io()).blockingAwait();
        // blockingFirst takes only the first list that observeAlarms emits. The list comparison is
        // order-sensitive, so it also requires the first-inserted alarm to come before the second.
        List<Alarm> all = repository.observeAlarms().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(Arrays.asList(loaded, alarm(second, 7, 30, Weekday.FRIDAY, 0)), all);
    }

    @Test
    public void softDeleteHidesAlarmRestoreBringsItBackAndTheRestIsRemovedAfterTheDelay() throws Exception {
        // Built with 1L instead of 10L. Here the test waits up to five seconds for the row that
        // was deleted and not restored to disappear.
        RoomAlarmDataSource source = new RoomAlarmDataSource(AlarmDatabase.getInstance(context), 1L);
        AlarmRepositoryImpl repository = new AlarmRepositoryImpl(source);
        long kept = insert(source, repository, alarm(0, 6, 0, Weekday.MONDAY, 5));
        long dropped = insert(source, repository, alarm(0, 8, 0, Weekday.TUESDAY, 5));

        // Each delete is given the entity of the alarm as currently loaded, so both alarms are
        // visible when they are deleted.
        Completable.create(new DeleteAlarmCompletable(source, repository.toData(repository.getAlarm(kept).subscribeOn(Schedulers.io()).blockingGet()))).subscribeOn(Schedulers.io()).blockingAwait();
        Completable.create(new DeleteAlarmCompletable(source, repository.toData(repository.getAlarm(dropped).subscribeOn(Schedulers.io()).blockingGet()))).subscribeOn(Schedulers.io()).blockingAwait();
        assertTrue(repository.observeAlarms().subscribeOn(Schedulers.io()).blockingFirst().isEmpty());
        // The deliberate AssertionError is an Error, not a RuntimeException, so the catch below
        // cannot swallow it. blockingGet rethrows the Single's RuntimeException as it is.
        try {
            repository.getAlarm(kept).subscribeOn(Schedulers.io()).blockingGet();
            throw new AssertionError("a deleted alarm was found");
        } catch (RuntimeException expected) {
            assertTrue(expected instanceof EmptyResultSetException);
        }

        // Restoring needs the concrete AlarmDaoImpl, which is reached through the data source's
        // public database field.
        Completable.fromCallable(new RestoreAlarmCallable((AlarmDaoImpl) source.database.alarmDao(), kept)).subscribeOn(Schedulers.io()).blockingAwait();
        // Polls at most 50 times at 100 ms intervals and stops early once the dropped alarm's row
        // is gone. The assertion below fails if the row is still there.
        for (int i = 0; i < 50 && rows(dropped) > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, rows(dropped));
        Alarm restored = repository.getAlarm(kept).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(kept, restored.alarmId);
        // a restored alarm stays switched off until the user turns it on again
        assertFalse(restored.enabled);
    }

    @Test
    public void migrationFromVersionOneKeepsAlarmAndSnooze() {
        // Creates the database file by hand, under the name Room opens, with the version-1 Alarm
        // table. It holds one row: id 3, 7:15, repeating on Monday, snooze 15, enabled 1, deleted
        // 0.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("alarm_database"), null);
        old.execSQL("CREATE TABLE `Alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hours` INTEGER NOT NULL, "
                + "`minutes` INTEGER NOT NULL, `repeats` TEXT NOT NULL, `alarmUri` TEXT NOT NULL, `snooze` INTEGER NOT NULL, "
                + "`enabled` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)");
        old.execSQL("INSERT INTO Alarm VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{3, 7, 15, "[{\"first\":\"MONDAY\",\"second\":true}]", "content://ringtone/2", 15, 1, 0});
        // Version 1 makes Room run its migration when getInstance opens this file below.
        old.setVersion(1);
        old.close();

        Alarm migrated = new AlarmRepositoryImpl(new RoomAlarmDataSource(AlarmDatabase.getInstance(context), 10L))
                .getAlarm(3).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(15, migrated.snoozeDuration);
        // The stored enabled value 1 must come back as true, and the repeats text must become a
        // single Monday pair.
        assertEquals(new Alarm(3, 7, 15, Arrays.asList(new Pair<>(Weekday.MONDAY, true)), "content://ringtone/2", 15, true),
                migrated);
    }

    @Test
    public void welcomeFeedSettingIsTrueByDefaultAndReadsBackWhatWasWritten() {
        // The preferences are named config, and true is passed as the second argument. The first
        // read must return true because nothing has been written yet.
        PreferencesConfigSource source = new PreferencesConfigSource(
                context.getSharedPreferences("config", Context.MODE_PRIVATE), true);
        AlarmConfigRepositoryImpl repository = new AlarmConfigRepositoryImpl(source);
        // Single.create runs the reader again for each subscriber, so the same load reads the
        // preference afresh after the write below. The mapper turns the ConfigEntity into a Config
        // through the repository.
        Single<Config> load = Single.create(new WelcomeFeedReader<ConfigEntity>(source)).map(new ConfigToDomainMapper<ConfigEntity, Config>(repository));
        assertEquals(Boolean.TRUE, load.subscribeOn(Schedulers.io()).blockingGet().welcomeFeedEnabled);

        Completable.create(new WelcomeFeedWriter(source, new ConfigEntity(false))).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(Boolean.FALSE, load.subscribeOn(Schedulers.io()).blockingGet().welcomeFeedEnabled);
    }
}
