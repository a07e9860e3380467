package app.alarm.repository;

import app.alarm.entity.AlarmEntity;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmToDomainMapper<T, R> implements Function<T, R> {
    public final AlarmRepositoryImpl repository;

    public AlarmToDomainMapper(AlarmRepositoryImpl alarmRepositoryImpl) {
        this.repository = alarmRepositoryImpl;
    }

    public Object apply(Object value) {
        AlarmEntity alarm = (AlarmEntity) value;
        // A null entity fails the not-null check and throws instead of being mapped.
        if (alarm != null) {
            return AlarmRepositoryImpl.toDomain(this.repository, alarm);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
