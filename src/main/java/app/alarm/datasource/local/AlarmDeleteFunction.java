/*
 * Maps a timer tick to the permanent removal of one alarm row through the data source's DAO.
 */
package app.alarm.datasource.local;

import app.alarm.database.AlarmDaoImpl;
import app.alarm.database.DeleteAlarmCallable;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmDeleteFunction<T, R> implements Function<T, R> {
    public final RoomAlarmDataSource dataSource;
    public final long alarmId;

    public AlarmDeleteFunction(RoomAlarmDataSource dataSource, long alarmId) {
        this.dataSource = dataSource;
        this.alarmId = alarmId;
    }

    /**
     * Deletion runs synchronously inside subscribe on the calling thread, and the returned
     * Disposable is the result; a null tick fails the not-null check and throws instead.
     */
    public Object apply(Object tick) {
        if ((Long) tick != null) {
            return Completable.fromCallable(new DeleteAlarmCallable((AlarmDaoImpl) this.dataSource.database.alarmDao(), this.alarmId)).subscribe();
        }
        Intrinsics.checkNotNullParameter(null, "o");
        throw null;
    }
}
