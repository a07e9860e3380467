/*
 * Dagger factory that builds a ConfigRepositoryImpl from three providers. get asks each provider
 * for a value on every call and passes the values to newInstance, which only runs the constructor.
 * The static create builds the factory itself from the three providers.
 */
package com.zenvitec.lib.config.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
    public final Provider<ConfigDataSource> configLocalDataSourceProvider;
    public final Provider<ConfigDataSource> configRemoteDataSourceProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public ConfigRepositoryImpl_Factory(Provider<ConfigDataSource> configRemoteDataSourceProvider, Provider<ConfigDataSource> configLocalDataSourceProvider, Provider<SharedPreferences> preferencesProvider) {
        this.configRemoteDataSourceProvider = configRemoteDataSourceProvider;
        this.configLocalDataSourceProvider = configLocalDataSourceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ConfigRepositoryImpl get() {
        // The remote and local providers share the type ConfigDataSource, so only argument order
        // keeps them apart; if they were swapped, the code would still compile but each source
        // would take the other's role.
        return newInstance(this.configRemoteDataSourceProvider.get(),this.configLocalDataSourceProvider.get(), this.preferencesProvider.get());
    }

    public static ConfigRepositoryImpl_Factory create(Provider<ConfigDataSource> configRemoteDataSourceProvider, Provider<ConfigDataSource> configLocalDataSourceProvider, Provider<SharedPreferences> preferencesProvider) {
        return new ConfigRepositoryImpl_Factory(configRemoteDataSourceProvider, configLocalDataSourceProvider, preferencesProvider);
    }

    public static ConfigRepositoryImpl newInstance(ConfigDataSource configRemoteDataSource, ConfigDataSource configLocalDataSource, SharedPreferences preferences) {
        return new ConfigRepositoryImpl(configRemoteDataSource, configLocalDataSource, preferences);
    }
}
