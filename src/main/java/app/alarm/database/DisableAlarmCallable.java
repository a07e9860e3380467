/*
 * Soft-deletes one alarm by id. The dao's shared disable statement switches the alarm off and
 * flags it deleted in one transaction, which lets DeleteAlarmCallable remove the row later.
 */
package app.alarm.database;

import java.util.concurrent.Callable;

public class DisableAlarmCallable implements Callable<Void> {
    public final AlarmDaoImpl dao;
    public final long alarmId;

    public DisableAlarmCallable(AlarmDaoImpl dao, long alarmId) {
        this.dao = dao;
        this.alarmId = alarmId;
    }

    @Override
    public Void call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement disableStatement = dao.disableStatement.acquire();
        disableStatement.bindLong(1, alarmId);
        dao.database.beginTransaction();
        try {
            // An unknown id matches no row and changes nothing.
            disableStatement.executeUpdateDelete();
            // Reached only if the update ran without throwing, so endTransaction commits.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            // Released after the transaction ends, even if execution threw.
            dao.disableStatement.release(disableStatement);
        }
        return null;
    }
}
