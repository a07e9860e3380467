package app.alarm.database2;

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
        // The statement is bound before the transaction starts. The finally block releases it
        // after the transaction ends, even if execution throws.
        j.y.a.f restoreStatement = dao.restoreStatement.acquire();
        ((j.y.a.g.e) restoreStatement).a.bindLong(1, alarmId);
        dao.database.beginTransaction();
        try {
            ((j.y.a.g.f) restoreStatement).d();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.restoreStatement.release(restoreStatement);
        }
        return null;
    }
}
