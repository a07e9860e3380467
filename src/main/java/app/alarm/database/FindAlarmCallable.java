/*
 * Runs a prepared query and turns its first row into one AlarmEntity, reading every column by
 * name. Integer flags are turned back into booleans and the repeats JSON is parsed with Gson. An
 * empty result raises EmptyResultSetException instead of returning null. The cursor is closed on
 * every path, and the query is released only when the callable is finalized.
 */
package app.alarm.database;

import android.database.Cursor;

import app.alarm.entity.AlarmEntity;
import app.alarm.entity.RepeatListTypeToken;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

public class FindAlarmCallable implements Callable<AlarmEntity> {
    /**
     * Holds the SQL and its bound arguments; it stays in use until finalize releases it.
     */
    public final RoomSQLiteQuery query;

    public final AlarmDaoImpl dao;

    public FindAlarmCallable(AlarmDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public AlarmEntity call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Indexes are looked up once by column name before any row is read; a column missing
            // from the result throws here.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int hoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hours");
            int minutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
            int repeatsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeats");
            int alarmUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarmUri");
            int snoozeDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "snoozeDuration");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            AlarmEntity _result = null;
            // Only the first row is read, so any further rows are ignored.
            if(cursor.moveToFirst()) {
                final long alarmId;
                alarmId = cursor.getLong(idIndex);
                final int hours;
                hours = cursor.getInt(hoursIndex);
                final int minutes;
                minutes = cursor.getInt(minutesIndex);
                final List<kotlin.Pair<String, Boolean>> repeats;
                final String _tmp;
                _tmp = cursor.getString(repeatsIndex);
                // A NULL repeats column gives a null string, for which Gson returns a null list.
                repeats = (List<kotlin.Pair<String, Boolean>>) new com.google.gson.Gson().fromJson(_tmp, new RepeatListTypeToken().getType());
                final String alarmUri;
                alarmUri = cursor.getString(alarmUriIndex);
                final int snoozeDuration;
                snoozeDuration = cursor.getInt(snoozeDurationIndex);
                final boolean enabled;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(enabledIndex);
                enabled = _tmp_1 != 0;
                final boolean deleted;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(deletedIndex);
                deleted = _tmp_2 != 0;
                _result = new AlarmEntity(alarmId,hours,minutes,repeats,alarmUri,snoozeDuration,enabled,deleted);
            }
            // The result is null only when the cursor had no row, so a query that matches nothing
            // fails here rather than yielding null.
            if(_result == null) {
                // The message carries the query's SQL.
                throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + query.getSql());
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // The query goes back to Room only when this callable is garbage collected, so call can
        // run more than once until then.
        query.release();
    }
}
