/*
 * Permanently removes one alarm row by id. It runs the dao's shared delete statement in a single
 * transaction, and a row not yet flagged deleted is left in place.
 */
package app.alarm.database;

import java.util.concurrent.Callable;

public class DeleteAlarmCallable implements Callable<Void> {
    public final AlarmDaoImpl dao;
    public final long alarmId;

    public DeleteAlarmCallable(AlarmDaoImpl dao, long alarmId) {
        this.dao = dao;
        this.alarmId = alarmId;
    }

    @Override
    public Void call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement deleteStatement = dao.deleteStatement.acquire();
        // Slot 1 is the only placeholder in the delete query, and it is filled before the
        // transaction begins.
        deleteStatement.bindLong(1, alarmId);
        dao.database.beginTransaction();
        try {
            deleteStatement.executeUpdateDelete();
            // A throw from execution skips this line, so endTransaction rolls back.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            // Released after the transaction ends, on both the success and the failure path.
            dao.deleteStatement.release(deleteStatement);
        }
        return null;
    }
}
