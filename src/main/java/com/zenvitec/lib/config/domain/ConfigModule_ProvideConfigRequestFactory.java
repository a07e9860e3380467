/*
 * Dagger factory that exposes ConfigModule.provideConfigRequest. get and the static method both
 * call the module, and that method builds a new ConfigRequest each time.
 */
package com.zenvitec.lib.config.domain;

import com.zenvitec.lib.config.domain.model.ConfigRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideConfigRequestFactory implements Factory<ConfigRequest> {
    public final ConfigModule module;

    public ConfigModule_ProvideConfigRequestFactory(ConfigModule module) {
        this.module = module;
    }

    @Override
    public ConfigRequest get() {
        return provideConfigRequest(this.module);
    }

    public static ConfigModule_ProvideConfigRequestFactory create(ConfigModule module) {
        return new ConfigModule_ProvideConfigRequestFactory(module);
    }

    public static ConfigRequest provideConfigRequest(ConfigModule instance) {
        // A null result from the module throws with this message instead of being returned.
        return Preconditions.checkNotNull(instance.provideConfigRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
