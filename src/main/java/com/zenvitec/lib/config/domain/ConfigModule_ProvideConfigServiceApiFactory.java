/*
 * Dagger factory that exposes ConfigModule.provideConfigServiceApi. Every call builds a new client
 * configured from the module's params.
 */
package com.zenvitec.lib.config.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.configservice.client.api.ConfigServiceApi;

public final class ConfigModule_ProvideConfigServiceApiFactory implements Factory<ConfigServiceApi> {
    public final ConfigModule module;

    public ConfigModule_ProvideConfigServiceApiFactory(ConfigModule module) {
        this.module = module;
    }

    @Override
    public ConfigServiceApi get() {
        return provideConfigServiceApi(this.module);
    }

    public static ConfigModule_ProvideConfigServiceApiFactory create(ConfigModule module) {
        return new ConfigModule_ProvideConfigServiceApiFactory(module);
    }

    public static ConfigServiceApi provideConfigServiceApi(ConfigModule instance) {
        // A null result from the module throws with this message; otherwise the configured client
        // is returned unchanged.
        return Preconditions.checkNotNull(instance.provideConfigServiceApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
