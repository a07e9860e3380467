/*
 * Assigns a ConfigUseCase to RemoteConfig's public useCase field, taking a value from the provider
 * on each injectMembers call.
 */
package com.zenvitec.lib.config;

import com.zenvitec.lib.config.domain.ConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteConfig_MembersInjector implements MembersInjector<RemoteConfig> {
    public final Provider<ConfigUseCase> useCaseProvider;

    public RemoteConfig_MembersInjector(Provider<ConfigUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static MembersInjector<RemoteConfig> create(Provider<ConfigUseCase> useCaseProvider) {
        return new RemoteConfig_MembersInjector(useCaseProvider);
    }

    public void injectMembers(RemoteConfig instance) {
        injectUseCase(instance, useCaseProvider.get());
    }

    /**
     * Static, so a component can inject a use case it already holds. Unlike setUseCase, it assigns
     * the field without a null check.
     */
    public static void injectUseCase(RemoteConfig instance, ConfigUseCase useCase) {
        instance.useCase = useCase;
    }
}
