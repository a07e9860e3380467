/*
 * Clears the deleted flag on one alarm by id inside a transaction.
 */
package app.alarm.database;

import java.util.concurrent.Callable;

public class RestoreAlarmCallable implements Callable<Void> {
    public final AlarmDaoImpl dao;
    public final long alarmId;

    public RestoreAlarmCallable(AlarmDaoImpl dao, long alarmId) {
        this.dao = dao;
        this.alarmId = alarmId;
    }

    @Override
    public Void call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens.
        androidx.sqlite.db.SupportSQLiteStatement restoreStatement = dao.restoreStatement.acquire();
        restoreStatement.bindLong(1, alarmId);
        dao.database.beginTransaction();
        try {
            restoreStatement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            // The statement is released after the transaction ends, even if the update throws.
            dao.restoreStatement.release(restoreStatement);
        }
        return null;
    }
}
