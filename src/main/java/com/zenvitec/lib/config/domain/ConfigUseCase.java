/*
 * Provides typed reads of configuration values and gates refreshes, all through one
 * ConfigRepository. Each getter fetches the raw string by key and converts it, and it returns the
 * default when the key has no value. The numeric getters also return the default when parsing
 * fails. update asks the repository whether a refresh is due and returns either the repository's
 * update Completable or one that completes at once.
 */
package com.zenvitec.lib.config.domain;

import android.util.Log;

import com.zenvitec.lib.config.ConfigParams;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigUseCase {
    public final ConfigRepository repository;

    public final boolean getBoolean(String key, boolean defaultValue) {
        if (key != null) {
            String result = repository.getConfig(key);
            if (result != null) {
                // parseBoolean gives true only for "true" in any letter case; any other stored
                // string, such as "yes", gives false rather than the default.
                return Boolean.parseBoolean(result);
            }
            return defaultValue;
        }
        Intrinsics.checkParameterIsNotNull(key, "key");
        throw null;
    }

    public final String getString(String key, String defaultValue) {
        if (key == null) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            throw null;
        } else if (defaultValue != null) {
            String result = repository.getConfig(key);
            if (result != null) {
                return result;
            }
            return defaultValue;
        } else {
            Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
            throw null;
        }
    }

    public final double getDouble(String key, double defaultValue) {
        if (key != null) {
            try {
                String result = repository.getConfig(key);
                if (result != null) {
                    // Example: "1.5" returns 1.5, while "abc" throws NumberFormatException, which
                    // is logged before the default is returned.
                    return Double.parseDouble(result);
                }
            } catch (NumberFormatException e) {
                Log.e("ConfigUseCase", "Failed to parse double", e);
            }
            return defaultValue;
        }
        Intrinsics.checkParameterIsNotNull(key, "key");
        throw null;
    }

    public final long getLong(String key, long defaultValue) {
        if (key != null) {
            try {
                String result = repository.getConfig(key);
                if (result != null) {
                    // Decimal text such as "12.0", or a number outside the long range, throws
                    // NumberFormatException and ends with the default.
                    return Long.parseLong(result);
                }
            } catch (NumberFormatException e) {
                Log.e("ConfigUseCase", "Failed to parse long", e);
            }
            return defaultValue;
        }
        Intrinsics.checkParameterIsNotNull(key, "key");
        throw null;
    }

    public final Completable update(ConfigParams configParams) {
        if (configParams == null) {
            Intrinsics.checkParameterIsNotNull(configParams, "configParams");
            throw null;
        }
        // The check runs when update is called, not when the result is subscribed, and it saves
        // configParams as a side effect.
        if (repository.isUpdateRequired(configParams)) {
            return repository.update();
        }
        // This Completable completes at once on subscribe, so callers can subscribe the same way
        // whether or not a refresh is due.
        Completable completable = CompletableEmpty.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");

        return completable;
    }

    public final boolean isUpdateRequired(ConfigParams configParams) {
        if (configParams != null) {
            // The repository saves configParams on this call as well, so calling this method
            // before update with new params still leaves update due, because the stored fetch time
            // has been cleared.
            return repository.isUpdateRequired(configParams);
        }
        Intrinsics.checkParameterIsNotNull(configParams, "configParams");
        throw null;
    }

    public ConfigUseCase(ConfigRepository repository) {
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }
        this.repository = repository;
    }
}
