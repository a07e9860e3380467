/*
 * Inserts an alarm entity through the DAO and emits a copy carrying the new row id, so callers get
 * the stored identity rather than the id they passed in. Success and failure both reach the same
 * SingleEmitter, failures through InsertErrorConsumer.
 */
package app.alarm.datasource.local;

import app.alarm.database.AlarmDao;
import app.alarm.database.AlarmDaoImpl;
import app.alarm.database.InsertAlarmCallable;
import app.alarm.entity.AlarmEntity;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleFromCallable;

import kotlin.jvm.internal.Intrinsics;

public final class InsertAlarmSingle<T> implements SingleOnSubscribe<T> {
    public final RoomAlarmDataSource dataSource;
    public final AlarmEntity alarm;

    public InsertAlarmSingle(RoomAlarmDataSource dataSource, AlarmEntity alarm) {
        this.dataSource = dataSource;
        this.alarm = alarm;
    }

    /**
     * The insert runs synchronously on the subscribing thread, since SingleFromCallable is
     * subscribed directly with no scheduler.
     */
    public final void subscribe(final SingleEmitter emitter) {
        AlarmDao alarmDao = this.dataSource.database.alarmDao();
        AlarmEntity alarm = this.alarm;
        InsertAlarmCallable insertAlarmCallable = new InsertAlarmCallable((AlarmDaoImpl) alarmDao, alarm);
        ObjectHelper.requireNonNull(insertAlarmCallable, "callable is null");
        new SingleFromCallable<Long>(insertAlarmCallable).subscribe(new Consumer<Long>() {
            public void accept(Long value) {
                SingleEmitter singleEmitter = emitter;
                RoomAlarmDataSource source = dataSource;
                Long rowId = value;
                Intrinsics.checkExpressionValueIsNotNull(rowId, "rowId");
                long rowIdValue = rowId.longValue();
                AlarmEntity inserted = InsertAlarmSingle.this.alarm;
                if (source != null) {
                    // Every field except the id is copied from the input; for example, an input
                    // with id 0 whose insert returns row 7 is emitted with id 7.
                    AlarmEntity insertedWithId = new AlarmEntity(rowIdValue, inserted.hours, inserted.minutes, inserted.repeats, inserted.alarmUri, inserted.snoozeDuration, inserted.enabled, inserted.deleted);
                    singleEmitter.onSuccess(insertedWithId);
                    return;
                }
                // A null data source throws a NullPointerException here rather than emitting a
                // value.
                throw null;
            }
        }, new InsertErrorConsumer<>(emitter));
    }
}
