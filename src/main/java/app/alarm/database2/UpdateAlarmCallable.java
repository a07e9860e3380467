package app.alarm.database2;

import app.alarm.model2.Alarm;

import java.util.concurrent.Callable;

public class UpdateAlarmCallable implements Callable<Void> {
    public final Alarm alarm;

    public final AlarmDaoImpl dao;

    public UpdateAlarmCallable(AlarmDaoImpl dao, Alarm alarm) {
        this.dao = dao;
        this.alarm = alarm;
    }

    @Override
    public Void call() throws Exception {
        dao.database.beginTransaction();
        try {
            // The inner finally releases the statement even if bind or execution throws, before
            // the transaction ends.
            j.y.a.f statement = dao.updateAdapter.acquire();
            try {
                dao.updateAdapter.bind(statement, alarm);
                ((j.y.a.g.f) statement).d();
            } finally {
                dao.updateAdapter.release(statement);
            }
            // Reached only when the update ran, so a failure rolls back.
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
