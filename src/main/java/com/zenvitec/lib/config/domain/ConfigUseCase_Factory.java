/*
 * Dagger factory for ConfigUseCase: get takes a repository from the provider on each call and
 * passes it to newInstance, which only runs the constructor. create wraps a provider into a new
 * factory.
 */
package com.zenvitec.lib.config.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigUseCase_Factory implements Factory<ConfigUseCase> {
    public final Provider<ConfigRepository> repositoryProvider;

    public ConfigUseCase_Factory(Provider<ConfigRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ConfigUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static ConfigUseCase_Factory create(Provider<ConfigRepository> repositoryProvider) {
        return new ConfigUseCase_Factory(repositoryProvider);
    }

    public static ConfigUseCase newInstance(ConfigRepository repository) {
        return new ConfigUseCase(repository);
    }
}
