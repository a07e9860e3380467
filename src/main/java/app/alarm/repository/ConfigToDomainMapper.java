package app.alarm.repository;

import app.alarm.domain.model.Config;
import app.alarm.entity.Config2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigToDomainMapper<T, R> implements Function<T, R> {
    public final ConfigRepositoryImpl2 repository;

    public ConfigToDomainMapper(ConfigRepositoryImpl2 configRepositoryImpl2) {
        this.repository = configRepositoryImpl2;
    }

    /**
     * The flag is copied unchanged, so a null flag stays null in the domain Config. A null input
     * throws.
     */
    public Object apply(Object o) {
        Config2 config2 = (Config2) o;
        if (config2 != null) {
            if (this.repository == null) {
                throw null;
            }
            return new Config(config2.welcomeFeedEnabled);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
