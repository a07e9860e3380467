/*
 * Converts a stored ConfigEntity into a domain Config by copying its welcome-feed flag, which may
 * be null.
 */
package app.alarm.repository;

import app.alarm.domain.model.Config;
import app.alarm.entity.ConfigEntity;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigToDomainMapper<T, R> implements Function<T, R> {
    public final AlarmConfigRepositoryImpl repository;

    public ConfigToDomainMapper(AlarmConfigRepositoryImpl repository) {
        this.repository = repository;
    }

    public Object apply(Object value) {
        ConfigEntity config = (ConfigEntity) value;
        if (config != null) {
            // A null repository throws here, as does a null config below.
            if (this.repository == null) {
                throw null;
            }
            return new Config(config.welcomeFeedEnabled);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
