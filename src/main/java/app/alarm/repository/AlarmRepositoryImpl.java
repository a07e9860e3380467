/*
 * Serves domain Alarm objects from the Room DAO and saves them back, translating in both
 * directions: entity repeat pairs hold weekday names as strings, domain pairs hold Weekday
 * constants. Reads exclude rows flagged deleted, and the alarm list stream re-queries whenever the
 * Alarm table changes. Every DAO access casts the data source to RoomAlarmDataSource, so another
 * AlarmDataSource implementation would fail with ClassCastException.
 */
package app.alarm.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.alarm.database.AlarmDaoImpl;
import app.alarm.database.FindAlarmCallable;
import app.alarm.database.GetAllAlarmsCallable;
import app.alarm.database.UpdateAlarmCallable;
import app.alarm.datasource.AlarmDataSource;
import app.alarm.datasource.local.RoomAlarmDataSource;
import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import app.alarm.domain.repository.AlarmStore;
import app.alarm.entity.AlarmEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmRepositoryImpl implements AlarmStore {
    public final AlarmDataSource dataSource;

    public AlarmRepositoryImpl(AlarmDataSource alarmDataSource) {
        this.dataSource = alarmDataSource;
    }

    /**
     * Used by AlarmToDomainMapper and the list mapper; the repository argument is only
     * null-checked. Each stored name must match a Weekday constant exactly or valueOf throws
     * IllegalArgumentException, and the entity's deleted flag is dropped.
     */
    public static final Alarm toDomain(AlarmRepositoryImpl repository, AlarmEntity alarm) {
        if (repository == null) {
            throw null;
        }
        long id = alarm.alarmId;
        int hours = alarm.hours;
        int minutes = alarm.minutes;
        Iterable iterable = alarm.repeats;
        // Initial capacity is the list size when repeats is a Collection, otherwise 10.
        ArrayList repeats = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Pair pair : (Iterable<Pair>) iterable) {
            repeats.add(new Pair(Weekday.valueOf((String) pair.getFirst()), pair.getSecond()));
        }
        return new Alarm(id, hours, minutes, repeats, alarm.alarmUri, alarm.snoozeDuration, alarm.enabled);
    }

    public Single<Alarm> getAlarm(long id) {
        AlarmDaoImpl alarmDao = (AlarmDaoImpl) ((RoomAlarmDataSource) this.dataSource).database.alarmDao();
        // The single bind argument is the id; a soft-deleted alarm is not found even though its
        // row still exists.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Alarm WHERE id = ? and deleted = 0", 1);
        query.bindLong(1, id);
        // The query runs when the Single is subscribed, and the entity is mapped by
        // AlarmToDomainMapper.
        Single single = RxRoom.createSingle(new FindAlarmCallable(alarmDao, query)).map(new AlarmToDomainMapper(this));
        Intrinsics.checkExpressionValueIsNotNull(single, "datasource.getAlarm(alar…   .map { transform(it) }");
        return single;
    }

    public Flowable<List<Alarm>> observeAlarms() {
        AlarmDaoImpl alarmDao = (AlarmDaoImpl) ((RoomAlarmDataSource) this.dataSource).database.alarmDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Alarm WHERE deleted = 0", 0);
        // Room re-runs the query and emits a new list each time the Alarm table is invalidated,
        // for example after an insert or delete.
        Flowable flowable = RxRoom.createFlowable(alarmDao.database, false, new String[]{"Alarm"}, new GetAllAlarmsCallable(alarmDao, query));
        Function mapper = new Function() {
            public Object apply(Object value) {
                Iterable alarms = (List) value;
                if (alarms == null) {
                    Intrinsics.checkNotNullParameter(null, "alarms");
                    throw null;
                }
                // The mapped list keeps the query's row order.
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(alarms, 10));
                for (AlarmEntity alarm : (Iterable<AlarmEntity>) alarms) {
                    list.add(toDomain(AlarmRepositoryImpl.this, alarm));
                }
                return list;
            }
        };
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        FlowableMap mapped = new FlowableMap(flowable, mapper);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "datasource.observeAlarms…s.map { transform(it) } }");
        return mapped;
    }

    public final AlarmEntity toData(Alarm alarm) {
        long id = alarm.alarmId;
        int hours = alarm.hours;
        int minutes = alarm.minutes;
        Iterable iterable = alarm.repeats;
        ArrayList repeats = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Pair pair : (Iterable<Pair>) iterable) {
            repeats.add(new Pair(((Weekday) pair.getFirst()).name(), pair.getSecond()));
        }
        return new AlarmEntity(id, hours, minutes, repeats, alarm.alarmUri, alarm.snoozeDuration, alarm.enabled, false);
    }

    public Completable saveAlarm(Alarm alarm) {
        AlarmDataSource dataSource = this.dataSource;
        AlarmEntity data = toData(alarm);
        AlarmDaoImpl alarmDao = (AlarmDaoImpl) ((RoomAlarmDataSource) dataSource).database.alarmDao();
        // Lazy: the update callable runs only when the returned Completable is subscribed, on the
        // subscribing thread.
        return Completable.fromCallable(new UpdateAlarmCallable(alarmDao, data));
    }
}
