package com.zenvitec.lib.config.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Delegates to the module on every get(). A null scheduler fails at once with the Dagger message.
 */
public final class ConfigModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
    public final ConfigModule module;

    public ConfigModule_ProvideMainSchedulerFactory(ConfigModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideMainScheduler(this.module);
    }

    public static ConfigModule_ProvideMainSchedulerFactory create(ConfigModule module) {
        return new ConfigModule_ProvideMainSchedulerFactory(module);
    }

    public static Scheduler provideMainScheduler(ConfigModule instance) {
        return Preconditions.checkNotNull(instance.provideMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
