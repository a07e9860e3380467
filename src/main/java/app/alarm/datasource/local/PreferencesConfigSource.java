package app.alarm.datasource.local;

import android.content.SharedPreferences;

import app.alarm.datasource.ConfigDataSource2;

/**
 * Holds the preferences file and the welcome-feed default that is used when no value has been
 * stored.
 */
public final class PreferencesConfigSource implements ConfigDataSource2 {
    public final SharedPreferences preferences;
    public final boolean defaultWelcomeFeedEnabled;

    public PreferencesConfigSource(SharedPreferences sharedPreferences, boolean defaultWelcomeFeedEnabled) {
        this.preferences = sharedPreferences;
        this.defaultWelcomeFeedEnabled = defaultWelcomeFeedEnabled;
    }
}
