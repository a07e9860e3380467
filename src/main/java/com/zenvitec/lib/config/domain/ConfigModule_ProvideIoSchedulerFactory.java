package com.zenvitec.lib.config.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Delegates to the module on every get(). A null scheduler fails at once with the Dagger message.
 */
public final class ConfigModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
    public final ConfigModule module;

    public ConfigModule_ProvideIoSchedulerFactory(ConfigModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideIoScheduler(this.module);
    }

    public static ConfigModule_ProvideIoSchedulerFactory create(ConfigModule module) {
        return new ConfigModule_ProvideIoSchedulerFactory(module);
    }

    public static Scheduler provideIoScheduler(ConfigModule instance) {
        return Preconditions.checkNotNull(instance.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
