package app.alarm.database;

import app.alarm.entity.AlarmEntity;

import java.util.concurrent.Callable;

public class UpdateAlarmCallable implements Callable<Void> {
    public final AlarmEntity alarm;

    public final AlarmDaoImpl dao;

    public UpdateAlarmCallable(AlarmDaoImpl dao, AlarmEntity alarm) {
        this.dao = dao;
        this.alarm = alarm;
    }

    @Override
    public Void call() throws Exception {
        dao.database.beginTransaction();
        try {
            // handle acquires the statement, binds and runs it, and releases it even if bind or
            // execution throws, before the transaction ends.
            dao.updateAdapter.handle(alarm);
            // Reached only when the update ran, so a failure rolls back.
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
