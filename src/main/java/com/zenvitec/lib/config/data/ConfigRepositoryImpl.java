/*
 * Keeps fetched configuration in a local data source and decides when a remote refresh is due.
 * getConfig reads only the local source. update subscribes to the remote source, writes the result
 * to the local source, stores the fetch time in preferences and then completes. isUpdateRequired
 * compares the given params with those saved by its previous call and checks the stored fetch time
 * against a six-hour window. It also saves the new params on every call, so each call changes what
 * the next one sees.
 */
package com.zenvitec.lib.config.data;

import android.content.SharedPreferences;

import com.zenvitec.lib.config.ConfigParams;
import com.zenvitec.lib.config.domain.ConfigRepository;
import com.zenvitec.lib.config.domain.model.Config;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigRepositoryImpl implements ConfigRepository {
    /**
     * 1000 * 60 * 60 * 6 = 21,600,000 ms, which is six hours and fits in an int.
     */
    public static final int CONFIG_UPDATE_INTERVAL = 1000 * 60 * 60 * 6;

    public static final String KEY_CONFIG_LAST_PARAMS = "config_last_params";
    public static final String KEY_CONFIG_LAST_UPDATED = "config_last_updated";

    public static final Companion Companion = new Companion(null);

    public final ConfigDataSource configRemoteDataSource;
    public final ConfigDataSource configLocalDataSource;
    public final SharedPreferences preferences;

    /**
     * Each argument is null-checked; checkParameterIsNotNull throws on null, so the following
     * throw null is never reached.
     */
    public ConfigRepositoryImpl(ConfigDataSource configRemoteDataSource, ConfigDataSource configLocalDataSource, SharedPreferences preferences) {
        if (configRemoteDataSource == null) {
            Intrinsics.checkParameterIsNotNull(configRemoteDataSource, "configRemoteDataSource");
            throw null;
        }
        if (configLocalDataSource == null) {
            Intrinsics.checkParameterIsNotNull(configLocalDataSource, "configLocalDataSource");
            throw null;
        }
        if (preferences == null) {
            Intrinsics.checkParameterIsNotNull(preferences, "preferences");
            throw null;
        }
        this.configRemoteDataSource = configRemoteDataSource;
        this.configLocalDataSource = configLocalDataSource;
        this.preferences = preferences;
    }


    private ConfigParams lastConfigParams() {
        String lastParamJson = preferences.getString(KEY_CONFIG_LAST_PARAMS, "");
        if (lastParamJson != null) {
            return new Gson().fromJson(lastParamJson, ConfigParams.class);
        }
        return null;
    }

    @Override
    public String getConfig(String key) {
        if (key == null) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            throw null;
        }
        // Reads only the local copy, so a value changes only after a successful update has stored
        // a new Config.
        return configLocalDataSource.getValue(key);
    }

    @Override
    public Completable update() {
        // Completable.create defers the work: the remote fetch starts only when the returned
        // Completable is subscribed, and it starts again on each new subscription.
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(final CompletableEmitter emitter) {
                Single<Config> allConfig = configRemoteDataSource.getAllConfig().doOnSuccess(new Consumer<Config>() {
                    @Override
                    public void accept(Config config) {
                        Intrinsics.checkExpressionValueIsNotNull(config, "it");
                        configLocalDataSource.updateConfig(config);
                        // The timestamp is written only after the local store succeeds, so a
                        // failed fetch leaves the old time in place and the update stays due.
                        preferences.edit().putLong(KEY_CONFIG_LAST_UPDATED, System.currentTimeMillis()).apply();
                        emitter.onComplete();
                    }
                });
                Consumer<Throwable> onError = new CompletableErrorForwarder(emitter);
                // Errors are forwarded to the emitter, then swallowed by falling back to an empty config
                allConfig.doOnError(onError).onErrorReturn(EmptyConfigOnError.INSTANCE).subscribe();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { emi\u2026  }.subscribe()\n        }");
        return completable;
    }

    @Override
    public boolean isUpdateRequired(ConfigParams configParams) {
        if (configParams == null) {
            Intrinsics.checkParameterIsNotNull(configParams, "configParams");
            throw null;
        }
        boolean configRequired;
        // The previous params must be read before the new ones are saved; in the opposite order
        // the comparison would always see equal params.
        ConfigParams lastConfigParams = lastConfigParams();
        preferences.edit().putString(KEY_CONFIG_LAST_PARAMS, new Gson().toJson(configParams)).apply();
        // A missing timestamp reads as 0, so a repository that has never fetched always fails the
        // interval check and reports an update as due.
        long lastUpdated = this.preferences.getLong(KEY_CONFIG_LAST_UPDATED, 0);
        // Equal params, or a null result from lastConfigParams, fall through to the time check.
        if (lastConfigParams != null && !Intrinsics.areEqual(lastConfigParams, configParams)) {
            // The last update was for the old params, so the update stays due until a fetch succeeds.
            preferences.edit().remove(KEY_CONFIG_LAST_UPDATED).apply();
            configRequired = true;
        } else {
            // Example: a fetch 5 hours ago is newer than now minus 6 hours, so the result is
            // false; a fetch 7 hours ago, or a time of 0, gives true.
            if (lastUpdated >= System.currentTimeMillis() - ConfigRepositoryImpl.CONFIG_UPDATE_INTERVAL) {
                configRequired = false;
            } else {
                configRequired = true;
            }
        }
        return configRequired ;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
