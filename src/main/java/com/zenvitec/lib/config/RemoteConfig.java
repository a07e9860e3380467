/*
 * Public entry point for reading config values and refreshing them. The constructor builds a
 * Dagger component from a ConfigModule holding the application context and the given ConfigParams.
 * It injects the ConfigUseCase into useCase and starts one update immediately. Each getter,
 * update() and isUpdateRequired() then delegate to that use case, and each throws if useCase was
 * never set.
 */
package com.zenvitec.lib.config;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zenvitec.lib.config.domain.ConfigModule;
import com.zenvitec.lib.config.domain.ConfigUseCase;
import com.zenvitec.lib.config.domain.DaggerConfigComponent;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("CheckResult")
public final class RemoteConfig {

    /**
     * Filled by RemoteConfig_MembersInjector during the constructor's inject call. The field is
     * public so the injector can assign it directly.
     */
    public ConfigUseCase useCase;
    public final ConfigParams configParams;

    public RemoteConfig(Context context, ConfigParams configParams) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (configParams == null) {
            Intrinsics.checkNotNullParameter(null, "configParams");
            throw null;
        }
        // Must be assigned before the component is built, because the ConfigModule below receives
        // this.configParams.
        this.configParams = configParams;
        DaggerConfigComponent.Builder builder = DaggerConfigComponent.builder();
        // The module gets the application context instead of the caller's, so the component keeps
        // no reference to a shorter-lived Context.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        builder.configModule(new ConfigModule(applicationContext, this.configParams))
                .build()
                .inject(this);
        // This can only run after inject, because update() throws while useCase is unset. The
        // handlers do nothing: a failed first fetch is logged inside update() and then dropped,
        // instead of escaping as an unhandled RxJava error.
        update().subscribe(NoOpAction.INSTANCE, ErrorIgnoringConsumer.INSTANCE);
    }

    public final String getSdkVersion() {
        return "0.4.3";
    }

    /**
     * Returns what the use case resolves for key and passes defaultValue along to it. getDouble
     * and getLong follow the same pattern.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(null, "key");
            throw null;
        }
        ConfigUseCase useCase = this.useCase;
        if (useCase != null) {
            return useCase.getBoolean(key, defaultValue);
        }
        Intrinsics.throwUninitializedPropertyAccessException("useCase");
        throw null;
    }

    public final double getDouble(String key, double defaultValue) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(null, "key");
            throw null;
        }
        ConfigUseCase useCase = this.useCase;
        if (useCase != null) {
            return useCase.getDouble(key, defaultValue);
        }
        Intrinsics.throwUninitializedPropertyAccessException("useCase");
        throw null;
    }

    public final long getLong(String key, long defaultValue) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(null, "key");
            throw null;
        }
        ConfigUseCase useCase = this.useCase;
        if (useCase != null) {
            return useCase.getLong(key, defaultValue);
        }
        Intrinsics.throwUninitializedPropertyAccessException("useCase");
        throw null;
    }

    /**
     * Unlike the other getters, this one also rejects a null defaultValue.
     */
    public final String getString(String key, String defaultValue) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(null, "key");
            throw null;
        }
        if (defaultValue == null) {
            Intrinsics.checkNotNullParameter(null, "defaultValue");
            throw null;
        }
        ConfigUseCase useCase = this.useCase;
        if (useCase != null) {
            return useCase.getString(key, defaultValue);
        }
        Intrinsics.throwUninitializedPropertyAccessException("useCase");
        throw null;
    }

    /**
     * Wraps useCase.update(configParams) with logging: completion goes to LogSuccessAction, and
     * errors go to LogErrorConsumer, which logs them and lets them continue to the subscriber.
     * Callers must subscribe themselves to see the outcome.
     */
    public final Completable update() {
        ConfigUseCase useCase = this.useCase;
        if (useCase != null) {
            Completable update = useCase.update(configParams)
                    .doOnComplete(LogSuccessAction.INSTANCE)
                    .doOnError(LogErrorConsumer.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(update, "useCase.update(configPar\u2026error\", it)\n            }");
            return update;
        }
        Intrinsics.throwUninitializedPropertyAccessException("useCase");
        throw null;
    }

    public final ConfigUseCase getUseCase() {
        ConfigUseCase useCase = this.useCase;
        if (useCase != null) {
            return useCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("useCase");
        throw null;
    }

    /**
     * Rejects null, so once this returns, useCase is set and the getters stop throwing.
     */
    public final void setUseCase(ConfigUseCase configUseCase) {
        if (configUseCase != null) {
            this.useCase = configUseCase;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /**
     * Delegates to the use case with the same configParams that update() passes.
     */
    public final boolean isUpdateRequired() {
        ConfigUseCase useCase = this.useCase;
        if (useCase != null) {
            return useCase.isUpdateRequired(configParams);
        }
        Intrinsics.throwUninitializedPropertyAccessException("useCase");
        throw null;
    }
}
