/*
 * Lets an AlarmConfigDataSource be passed wherever a SettingsStore is expected; the source stays
 * in a public final field.
 */
package app.alarm.repository;

import app.alarm.datasource.AlarmConfigDataSource;
import app.alarm.domain.repository.SettingsStore;

/**
 * Wraps an AlarmConfigDataSource and declares nothing beyond its constructor.
 */
public final class AlarmConfigRepositoryImpl implements SettingsStore {
    public final AlarmConfigDataSource dataSource;

    public AlarmConfigRepositoryImpl(AlarmConfigDataSource configDataSource) {
        this.dataSource = configDataSource;
    }
}
