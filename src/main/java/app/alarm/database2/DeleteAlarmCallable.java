package app.alarm.database2;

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
        j.y.a.f deleteStatement = dao.deleteStatement.acquire();
        ((j.y.a.g.e) deleteStatement).a.bindLong(1, alarmId);
        dao.database.beginTransaction();
        try {
            ((j.y.a.g.f) deleteStatement).d();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            // Released after the transaction ends, on both the success and the failure path.
            dao.deleteStatement.release(deleteStatement);
        }
        return null;
    }
}
