/*
 * Dagger factory that exposes ConfigModule.provideMapper. get delegates to the static method,
 * which asks the module for a new mapper.
 */
package com.zenvitec.lib.config.domain;

import com.zenvitec.lib.config.data.ConfigMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideMapperFactory implements Factory<ConfigMapper> {
    public final ConfigModule module;

    public ConfigModule_ProvideMapperFactory(ConfigModule module) {
        this.module = module;
    }

    @Override
    public ConfigMapper get() {
        return provideMapper(this.module);
    }

    public static ConfigModule_ProvideMapperFactory create(ConfigModule module) {
        return new ConfigModule_ProvideMapperFactory(module);
    }

    public static ConfigMapper provideMapper(ConfigModule instance) {
        // A null result from the module throws with this message instead of being passed on.
        return Preconditions.checkNotNull(instance.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
