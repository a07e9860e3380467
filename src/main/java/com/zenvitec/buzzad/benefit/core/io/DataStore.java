/*
 * Stores any object as a Gson JSON string under a key in private SharedPreferences; AuthManager
 * keeps its profile here under "user-profile".
 */
package com.zenvitec.buzzad.benefit.core.io;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept across restarts, as JSON in a preferences file of the given name.
 */
public final class DataStore {
    public final SharedPreferences preferences;
    public final Gson gson = new Gson();

    public DataStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void set(String key, Object value) {
        // A null value removes the key. apply updates memory at once and writes to disk in the
        // background.
        preferences.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    public <T> T get(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // A missing key gives null. The type passed must match what was stored, since Gson maps
        // the JSON onto it.
        return json == null ? null : gson.fromJson(json, type);
    }
}
