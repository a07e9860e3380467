/*
 * Dependency-injection factory that creates a new ConfigLocalDataSource from the provided
 * SharedPreferences on every get(). newInstance lets a component build one directly from an
 * instance it already holds.
 */
package com.zenvitec.lib.config.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigLocalDataSource_Factory implements Factory<ConfigLocalDataSource> {
    public final Provider<SharedPreferences> preferencesProvider;

    public ConfigLocalDataSource_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public ConfigLocalDataSource get() {
        // Nothing is cached here, so each call yields a separate data source over whatever
        // preferences the provider returns.
        return newInstance(preferencesProvider.get());
    }

    public static ConfigLocalDataSource_Factory create(Provider<SharedPreferences> preferencesProvider) {
        return new ConfigLocalDataSource_Factory(preferencesProvider);
    }

    public static ConfigLocalDataSource newInstance(SharedPreferences sharedPreferences) {
        return new ConfigLocalDataSource(sharedPreferences);
    }
}
