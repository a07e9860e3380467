/*
 * Runs DisableAlarmCallable against the DAO, then passes the alarm id and data source to
 * AlarmDeleteFunction behind a timer; the two stages share only the data source's database and
 * deleteDelay.
 */
package app.alarm.datasource.local;

import app.alarm.database.AlarmDaoImpl;
import app.alarm.database.DisableAlarmCallable;
import app.alarm.entity.AlarmEntity;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableMap;

import java.util.concurrent.TimeUnit;

/**
 * Disables the alarm, completes, and then removes the alarm once the data source's delay has passed.
 */
public final class DeleteAlarmCompletable implements CompletableOnSubscribe {
    public final RoomAlarmDataSource dataSource;
    public final AlarmEntity alarm;

    public DeleteAlarmCompletable(RoomAlarmDataSource dataSource, AlarmEntity alarm) {
        this.dataSource = dataSource;
        this.alarm = alarm;
    }

    /**
     * The disable callable runs synchronously on the subscribing thread; onComplete fires before
     * the timer starts, so subscribers see success while the row still exists.
     */
    public final void subscribe(final CompletableEmitter emitter) {
        Completable.fromCallable(new DisableAlarmCallable((AlarmDaoImpl) this.dataSource.database.alarmDao(), this.alarm.alarmId)).subscribe(new Action() {
            public final void run() {
                emitter.onComplete();
                RoomAlarmDataSource source = DeleteAlarmCompletable.this.dataSource;
                long alarmId = DeleteAlarmCompletable.this.alarm.alarmId;
                // With deleteDelay 5, the timer emits 0L once after five seconds on RxJava's
                // computation scheduler, and that tick reaches AlarmDeleteFunction.
                Observable<Long> timer = Observable.timer(source.deleteDelay, TimeUnit.SECONDS);
                AlarmDeleteFunction<Long, Object> mapper = new AlarmDeleteFunction<>(source, alarmId);
                ObjectHelper.requireNonNull(mapper, "mapper is null");
                // The resulting Disposable is not kept, so disposing the caller's subscription
                // does not cancel the pending removal; errors in the timer chain go to
                // RxJavaPlugins.
                new ObservableMap<>(timer, mapper).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            }
        });
    }
}
