/*
 * Reads every row of a prepared query into a list, using the same column mapping as
 * FindAlarmCallable.
 */
package app.alarm.database;

import android.database.Cursor;

import app.alarm.entity.AlarmEntity;
import app.alarm.entity.RepeatListTypeToken;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads every row as an AlarmEntity, including rows flagged deleted.
 */
public class GetAllAlarmsCallable implements Callable<List<AlarmEntity>> {
    public final RoomSQLiteQuery query;

    public final AlarmDaoImpl dao;

    public GetAllAlarmsCallable(AlarmDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<AlarmEntity> call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int hoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hours");
            int minutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
            int repeatsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeats");
            int alarmUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarmUri");
            int snoozeDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "snoozeDuration");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            // The list is sized to the cursor's row count; a query with no rows returns an empty
            // list and throws nothing.
            List<AlarmEntity> _result = new ArrayList<AlarmEntity>(cursor.getCount());
            // The cursor starts before the first row, so each moveToNext step reads one row until
            // it returns false.
            while(cursor.moveToNext()) {
                final AlarmEntity _item;
                final long alarmId;
                alarmId = cursor.getLong(idIndex);
                final int hours;
                hours = cursor.getInt(hoursIndex);
                final int minutes;
                minutes = cursor.getInt(minutesIndex);
                final List<kotlin.Pair<String, Boolean>> repeats;
                final String _tmp;
                _tmp = cursor.getString(repeatsIndex);
                // The JSON is parsed with the same type the adapters wrote; a NULL column yields a
                // null list.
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
                _item = new AlarmEntity(alarmId,hours,minutes,repeats,alarmUri,snoozeDuration,enabled,deleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // The query is released only on garbage collection, as in FindAlarmCallable.
        query.release();
    }
}
