package app.alarm.database2;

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
        j.y.a.f disableStatement = dao.disableStatement.acquire();
        ((j.y.a.g.e) disableStatement).a.bindLong(1, alarmId);
        dao.database.beginTransaction();
        try {
            ((j.y.a.g.f) disableStatement).d();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            // Released after the transaction ends, even if execution threw.
            dao.disableStatement.release(disableStatement);
        }
        return null;
    }
}
