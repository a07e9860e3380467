/*
 * Dependency-injection factory for ConfigRemoteDataSource. Each get() takes the API client,
 * scheduler, request and mapper from their providers and constructs a new data source from them.
 */
package com.zenvitec.lib.config.data;

import com.zenvitec.lib.config.domain.model.ConfigRequest;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import io.configservice.client.api.ConfigServiceApi;

import javax.inject.Provider;

public final class ConfigRemoteDataSource_Factory implements Factory<ConfigRemoteDataSource> {
    public final Provider<ConfigServiceApi> configServiceApiProvider;
    public final Provider<ConfigRequest> configRequestProvider;
    public final Provider<ConfigMapper> mapperProvider;
    public final Provider<Scheduler> schedulerProvider;

    /**
     * The parameter order is api, scheduler, request, mapper, which matches
     * ConfigRemoteDataSource's constructor rather than the order the fields are declared in.
     * Callers of create must follow the same order.
     */
    public ConfigRemoteDataSource_Factory(Provider<ConfigServiceApi> configServiceApiProvider, Provider<Scheduler> schedulerProvider, Provider<ConfigRequest> configRequestProvider, Provider<ConfigMapper> mapperProvider) {
        this.configServiceApiProvider = configServiceApiProvider;
        this.schedulerProvider = schedulerProvider;
        this.configRequestProvider = configRequestProvider;
        this.mapperProvider = mapperProvider;
    }

    public ConfigRemoteDataSource get() {
        // Every provider is queried on each call, so whether data sources share these objects
        // depends on how the providers are scoped.
        return newInstance(configServiceApiProvider.get(), schedulerProvider.get(), configRequestProvider.get(), mapperProvider.get());
    }

    public static ConfigRemoteDataSource_Factory create(Provider<ConfigServiceApi> configServiceApiProvider, Provider<Scheduler> schedulerProvider, Provider<ConfigRequest> configRequestProvider, Provider<ConfigMapper> mapperProvider) {
        return new ConfigRemoteDataSource_Factory(configServiceApiProvider, schedulerProvider, configRequestProvider, mapperProvider);
    }

    /**
     * Lets a component build the data source from already-resolved values without a factory
     * instance.
     */
    public static ConfigRemoteDataSource newInstance(ConfigServiceApi configServiceApi, Scheduler scheduler, ConfigRequest configRequest, ConfigMapper configMapper) {
        return new ConfigRemoteDataSource(configServiceApi, scheduler, configRequest, configMapper);
    }
}
