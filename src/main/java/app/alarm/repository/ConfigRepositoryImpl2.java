package app.alarm.repository;

import app.alarm.datasource.ConfigDataSource2;
import app.alarm.domain.repository.SettingsStore;

/**
 * Wraps a ConfigDataSource2 and declares nothing beyond its constructor.
 */
public final class ConfigRepositoryImpl2 implements SettingsStore {
    public final ConfigDataSource2 dataSource;

    public ConfigRepositoryImpl2(ConfigDataSource2 configDataSource) {
        this.dataSource = configDataSource;
    }
}
