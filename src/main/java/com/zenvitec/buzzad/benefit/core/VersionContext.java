/*
 * Keeps per-version flags in private SharedPreferences, with the SDK version folded into each key.
 */
package com.zenvitec.buzzad.benefit.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What happened under this SDK version on this device, kept across launches.
 */
public final class VersionContext {
    public final SharedPreferences preferences;
    public final String version;

    public VersionContext(Context context, String version) {
        this.preferences = context.getSharedPreferences("buzzad-benefit-version-context", Context.MODE_PRIVATE);
        this.version = version;
    }

    public void markThisVersionOomOccurred() {
        // The key carries the version, so with a version "x" the flag is stored as
        // "oom_occurred_x". apply writes in the background.
        preferences.edit().putBoolean("oom_occurred_" + version, true).apply();
    }

    public void markProfileUpdatedForThisVersion() {
        preferences.edit().putBoolean("profile_updated_" + version, true).apply();
    }
}
