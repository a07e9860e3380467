package com.zenvitec.lib.config.data;

import android.content.SharedPreferences;

import com.zenvitec.lib.config.domain.model.Config;

import h.f.c.Gson;
import h.f.c.e0.TypeToken;
import h.f.c.u;

import java.lang.reflect.Type;
import java.util.HashMap;

import l.b.Single;
import l.b.SingleEmitter;
import l.b.SingleOnSubscribe;
import l.b.c0.e.e.SingleCreate;

import n.p.c.Intrinsics;

/**
 * Keeps the whole Config in SharedPreferences, stored as one string under the key "configs".
 */
public final class ConfigLocalDataSource implements ConfigDataSource {
    public final SharedPreferences preferences;

    public ConfigLocalDataSource(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null) {
            this.preferences = sharedPreferences;
        } else {
            Intrinsics.e("preferences");
            throw null;
        }
    }

    /**
     * Falls back to an empty Config when nothing is stored, and also when reading the stored
     * string fails with the caught exception type.
     */
    private final Config loadAllConfig() {
        String string = this.preferences.getString("configs", null);
        Type type = new TypeToken<Config>() {
        }.getType();
        if (string != null) {
            try {
                Object parsed = new Gson().d(string, type);
                Intrinsics.b(parsed, "try {\n                Gs\u2026(HashMap())\n            }");
                return (Config) parsed;
            } catch (u e) {
                return new Config(new HashMap());
            }
        } else {
            return new Config(new HashMap());
        }
    }

    private final Config getConfig() {
        return loadAllConfig();
    }

    /**
     * Preferences are read when the Single is subscribed, not when it is created, so each
     * subscription sees the latest stored value.
     */
    public Single<Config> getAllConfig() {
        Single<Config> single = Single.c(new SingleOnSubscribe<Config>() {
            public final void a(SingleEmitter<Config> emitter) {
                Config config = ConfigLocalDataSource.this.getConfig();
                ((SingleCreate.Emitter) emitter).b(config);
            }
        });
        Intrinsics.b(single, "Single.create { emitter \u2026Success(config)\n        }");
        return single;
    }

    /**
     * Reads and parses the whole stored map again for every key looked up.
     */
    public String getValue(String key) {
        if (key != null) {
            return getConfig().getValue(key);
        }
        Intrinsics.e("key");
        throw null;
    }

    public void updateConfig(Config config) {
        if (config != null) {
            // Replaces the whole stored map, not a single entry. With apply() the in-memory value
            // changes at once and the disk write happens in the background.
            this.preferences.edit().putString("configs", new Gson().h(config)).apply();
        } else {
            Intrinsics.e("config");
            throw null;
        }
    }
}
