/*
 * Inserts one alarm inside a transaction and returns its row id.
 */
package app.alarm.database;

import app.alarm.entity.AlarmEntity;

import java.util.concurrent.Callable;

public class InsertAlarmCallable implements Callable<Long> {
    public final AlarmDaoImpl dao;
    public final AlarmEntity alarm;

    public InsertAlarmCallable(AlarmDaoImpl dao, AlarmEntity alarm) {
        this.dao = dao;
        this.alarm = alarm;
    }

    @Override
    public Long call() throws Exception {
        dao.database.beginTransaction();
        try {
            // An alarm with id 0 gets a fresh id from SQLite; a duplicate id aborts the insert and
            // the exception passes through.
            long rowId = dao.insertAdapter.insertAndReturnId(alarm);
            dao.database.setTransactionSuccessful();
            return rowId;
        } finally {
            dao.database.endTransaction();
        }
    }
}
