package app.alarm.database2;

import h.f.c.k_2;

import app.alarm.model2.Alarm;
import app.alarm.model2.AlarmPlaceholder;

import j.w.o_2;

/**
 * Holds the prepared SQL and binding logic. The callables run it.
 */
public final class AlarmDaoImpl implements AlarmDao {
    public final j.w.i_2 database;
    public final j.w.c<Alarm> updateAdapter;
    public final o_2 deleteStatement;
    public final o_2 disableStatement;
    public final o_2 restoreStatement;
    public final j.w.d<Alarm> insertAdapter;
    public final AlarmPlaceholder converters;

    public AlarmDaoImpl(j.w.i_2 databaseArg) {
        converters = new AlarmPlaceholder();
        this.database = databaseArg;
        this.insertAdapter = new j.w.d<Alarm>(databaseArg) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so SQLite assigns a fresh id. For
                // example, an Alarm with id 0 gets the next id, while id 7 is kept as 7. A
                // duplicate id aborts the insert.
                return "INSERT OR ABORT INTO `Alarm` (`id`,`hours`,`minutes`,`repeats`,`alarmUri`"
                        + ",`snoozeDuration`,`enabled`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(j.y.a.f stmt, Alarm value) {
                j.y.a.g.e program = (j.y.a.g.e) stmt;
                // Bind slots must follow the column order in the query, from 1 through 8.
                program.a.bindLong(1, value.id);
                program.a.bindLong(2, value.hours);
                program.a.bindLong(3, value.minutes);
                final String _tmp;
                _tmp = new k_2().h(value.repeats);
                if (_tmp == null) {
                    program.a.bindNull(4);
                } else {
                    program.a.bindString(4, _tmp);
                }
                if (value.alarmUri == null) {
                    program.a.bindNull(5);
                } else {
                    program.a.bindString(5, value.alarmUri);
                }
                program.a.bindLong(6, value.snoozeDuration);
                final int _tmp_1;
                // Booleans are written as 1 or 0, which readers turn back with != 0.
                _tmp_1 = value.enabled ? 1 : 0;
                program.a.bindLong(7, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.deleted ? 1 : 0;
                program.a.bindLong(8, _tmp_2);
            }
        };
        this.updateAdapter = new j.w.c<Alarm>(databaseArg) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Alarm` SET `id` = ?,`hours` = ?,`minutes` = ?,`repeats` = ?,"
                        + "`alarmUri` = ?,`snoozeDuration` = ?,`enabled` = ?,`deleted` = ? WHERE "
                        + "`id` = ?";
            }

            @Override
            public void bind(j.y.a.f stmt, Alarm value) {
                j.y.a.g.e program = (j.y.a.g.e) stmt;
                // Slot 1 sets id and slot 9 matches the WHERE clause. Both take value.id, so the
                // row's id never changes.
                program.a.bindLong(1, value.id);
                program.a.bindLong(2, value.hours);
                program.a.bindLong(3, value.minutes);
                final String _tmp;
                _tmp = new k_2().h(value.repeats);
                if (_tmp == null) {
                    program.a.bindNull(4);
                } else {
                    program.a.bindString(4, _tmp);
                }
                if (value.alarmUri == null) {
                    program.a.bindNull(5);
                } else {
                    program.a.bindString(5, value.alarmUri);
                }
                program.a.bindLong(6, value.snoozeDuration);
                final int _tmp_1;
                _tmp_1 = value.enabled ? 1 : 0;
                program.a.bindLong(7, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.deleted ? 1 : 0;
                program.a.bindLong(8, _tmp_2);
                program.a.bindLong(9, value.id);
            }
        };
        this.deleteStatement = new o_2(databaseArg) {
            @Override
            public String createQuery() {
                // Removes only rows already soft-deleted. Calling it on an active alarm does
                // nothing.
                final String _query = "DELETE FROM Alarm WHERE id = ? and deleted = 1";
                return _query;
            }
        };
        this.disableStatement = new o_2(databaseArg) {
            @Override
            public String createQuery() {
                // Soft delete: the row stays, but it is switched off and flagged. The delete
                // statement needs this flag set first.
                final String _query = "UPDATE Alarm SET enabled = 0, deleted = 1 WHERE id = ? ";
                return _query;
            }
        };
        this.restoreStatement = new o_2(databaseArg) {
            @Override
            public String createQuery() {
                // Clears only deleted and leaves enabled at 0.
                final String _query = "UPDATE Alarm SET deleted = 0 WHERE id = ? ";
                return _query;
            }
        };
    }
}
