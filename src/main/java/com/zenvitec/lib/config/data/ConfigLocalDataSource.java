/*
 * Keeps the whole Config as one Gson JSON string under the preference key configs. Every read
 * parses that string again, so a value written by updateConfig is seen by the next read, with no
 * separate in-memory copy. A missing string or malformed JSON reads as an empty Config.
 */
package com.zenvitec.lib.config.data;

import android.content.SharedPreferences;

import com.zenvitec.lib.config.domain.model.Config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.HashMap;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigLocalDataSource implements ConfigDataSource {
    public final SharedPreferences preferences;

    public ConfigLocalDataSource(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null) {
            this.preferences = sharedPreferences;
        } else {
            Intrinsics.checkNotNullParameter(null, "preferences");
            throw null;
        }
    }

    private final Config loadAllConfig() {
        String json = this.preferences.getString("configs", null);
        // The anonymous TypeToken subclass captures Config as the target type for Gson.
        Type type = new TypeToken<Config>() {
        }.getType();
        if (json != null) {
            try {
                Object parsed = new Gson().fromJson(json, type);
                Intrinsics.checkExpressionValueIsNotNull(parsed, "try {\n                Gs\u2026(HashMap())\n            }");
                return (Config) parsed;
            } catch (JsonSyntaxException e) {
                return new Config(new HashMap());
            }
        } else {
            return new Config(new HashMap());
        }
    }

    private final Config getConfig() {
        return loadAllConfig();
    }

    public Single<Config> getAllConfig() {
        // The config is read when a subscriber subscribes, not when the Single is created. It is
        // read on the subscriber's thread, because no scheduler is applied here.
        Single<Config> single = Single.create(new SingleOnSubscribe<Config>() {
            public final void subscribe(SingleEmitter<Config> emitter) {
                emitter.onSuccess(ConfigLocalDataSource.this.getConfig());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { emitter \u2026Success(config)\n        }");
        return single;
    }

    public String getValue(String key) {
        if (key != null) {
            return getConfig().getValue(key);
        }
        Intrinsics.checkNotNullParameter(null, "key");
        throw null;
    }

    public void updateConfig(Config config) {
        if (config != null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so no I/O error reaches the caller.
            this.preferences.edit().putString("configs", new Gson().toJson(config)).apply();
        } else {
            Intrinsics.checkNotNullParameter(null, "config");
            throw null;
        }
    }
}
