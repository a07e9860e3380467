/*
 * Holds the Room adapters and statements for the Alarm table that the callables in this package
 * run. The insert and update adapters bind an AlarmEntity onto positional parameters, storing
 * repeats as Gson JSON and booleans as 1 or 0. Callables reach these public fields through a dao
 * reference and wrap each use in a transaction on database. Removing an alarm takes two steps:
 * disableStatement flags the row deleted, restoreStatement clears that flag, and deleteStatement
 * removes only rows that carry it.
 */
package app.alarm.database;

import com.google.gson.Gson;

import app.alarm.entity.AlarmEntity;
import app.alarm.entity.Converters;

import androidx.room.SharedSQLiteStatement;

public final class AlarmDaoImpl implements AlarmDao {
    /**
     * The RoomDatabase that every adapter and statement is built on; callables also use it to open
     * transactions and run queries.
     */
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityDeletionOrUpdateAdapter<AlarmEntity> updateAdapter;
    /**
     * A caller acquires the statement, binds the id at position 1, runs it and then releases it,
     * as RestoreAlarmCallable does with restoreStatement.
     */
    public final SharedSQLiteStatement deleteStatement;
    public final SharedSQLiteStatement disableStatement;
    public final SharedSQLiteStatement restoreStatement;
    public final androidx.room.EntityInsertionAdapter<AlarmEntity> insertAdapter;
    public final Converters converters;

    public AlarmDaoImpl(androidx.room.RoomDatabase databaseArg) {
        converters = new Converters();
        this.database = databaseArg;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<AlarmEntity>(databaseArg) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so SQLite assigns a fresh id. For
                // example, an AlarmEntity with id 0 gets the next id, while id 7 is kept as 7. A
                // duplicate id aborts the insert.
                return "INSERT OR ABORT INTO `Alarm` (`id`,`hours`,`minutes`,`repeats`,`alarmUri`"
                        + ",`snoozeDuration`,`enabled`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, AlarmEntity value) {
                // Positions follow the column order in createQuery: 1 id, 2 hours, 3 minutes, 4
                // repeats, 5 alarmUri, 6 snoozeDuration, 7 enabled, 8 deleted.
                androidx.sqlite.db.SupportSQLiteStatement program = stmt;
                program.bindLong(1, value.alarmId);
                program.bindLong(2, value.hours);
                program.bindLong(3, value.minutes);
                final String _tmp;
                // The repeats list is stored as a JSON string; FindAlarmCallable and
                // GetAllAlarmsCallable parse it back with the type from RepeatListTypeToken, so
                // both sides must agree on its shape.
                _tmp = new Gson().toJson(value.repeats);
                if (_tmp == null) {
                    program.bindNull(4);
                } else {
                    program.bindString(4, _tmp);
                }
                if (value.alarmUri == null) {
                    program.bindNull(5);
                } else {
                    program.bindString(5, value.alarmUri);
                }
                program.bindLong(6, value.snoozeDuration);
                final int _tmp_1;
                // The flag is stored as an integer, true as 1 and false as 0; the readers treat
                // any nonzero value as true.
                _tmp_1 = value.enabled ? 1 : 0;
                program.bindLong(7, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.deleted ? 1 : 0;
                program.bindLong(8, _tmp_2);
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<AlarmEntity>(databaseArg) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Alarm` SET `id` = ?,`hours` = ?,`minutes` = ?,`repeats` = ?,"
                        + "`alarmUri` = ?,`snoozeDuration` = ?,`enabled` = ?,`deleted` = ? WHERE "
                        + "`id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, AlarmEntity value) {
                androidx.sqlite.db.SupportSQLiteStatement program = stmt;
                program.bindLong(1, value.alarmId);
                program.bindLong(2, value.hours);
                program.bindLong(3, value.minutes);
                final String _tmp;
                _tmp = new Gson().toJson(value.repeats);
                if (_tmp == null) {
                    program.bindNull(4);
                } else {
                    program.bindString(4, _tmp);
                }
                if (value.alarmUri == null) {
                    program.bindNull(5);
                } else {
                    program.bindString(5, value.alarmUri);
                }
                program.bindLong(6, value.snoozeDuration);
                final int _tmp_1;
                _tmp_1 = value.enabled ? 1 : 0;
                program.bindLong(7, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.deleted ? 1 : 0;
                program.bindLong(8, _tmp_2);
                // Position 9 binds alarmId again for the WHERE clause, so the row is matched by
                // the same id it is set to; if no row has that id, nothing changes.
                program.bindLong(9, value.alarmId);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(databaseArg) {
            @Override
            public String createQuery() {
                // Only rows already flagged deleted = 1 are removed, so for a live alarm
                // disableStatement must run first, or this removes nothing.
                final String _query = "DELETE FROM Alarm WHERE id = ? and deleted = 1";
                return _query;
            }
        };
        this.disableStatement = new SharedSQLiteStatement(databaseArg) {
            @Override
            public String createQuery() {
                // The row is kept but turned off and flagged, so it can still be restored or later
                // removed by deleteStatement.
                final String _query = "UPDATE Alarm SET enabled = 0, deleted = 1 WHERE id = ? ";
                return _query;
            }
        };
        this.restoreStatement = new SharedSQLiteStatement(databaseArg) {
            @Override
            public String createQuery() {
                // Only the flag is cleared; enabled stays 0 after a disable, so a restored alarm
                // comes back switched off.
                final String _query = "UPDATE Alarm SET deleted = 0 WHERE id = ? ";
                return _query;
            }
        };
    }
}
