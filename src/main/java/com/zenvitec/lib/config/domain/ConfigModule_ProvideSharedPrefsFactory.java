/*
 * Dagger factory that exposes ConfigModule.provideSharedPrefs. Each call asks the module again,
 * and the module always opens the same named file.
 */
package com.zenvitec.lib.config.domain;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
    public final ConfigModule module;

    public ConfigModule_ProvideSharedPrefsFactory(ConfigModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPrefs(this.module);
    }

    public static ConfigModule_ProvideSharedPrefsFactory create(ConfigModule module) {
        return new ConfigModule_ProvideSharedPrefsFactory(module);
    }

    public static SharedPreferences provideSharedPrefs(ConfigModule instance) {
        // A null result from the module throws with this message instead of being passed on.
        return Preconditions.checkNotNull(instance.provideSharedPrefs(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
