/*
 * Holds the SharedPreferences and fallback value that WelcomeFeedReader and WelcomeFeedWriter use
 * for the welcome-feed flag.
 */
package app.alarm.datasource.local;

import android.content.SharedPreferences;

import app.alarm.datasource.AlarmConfigDataSource;

public final class PreferencesConfigSource implements AlarmConfigDataSource {
    public final SharedPreferences preferences;
    /**
     * Returned by reads when the preference key has never been written.
     */
    public final boolean defaultWelcomeFeedEnabled;

    public PreferencesConfigSource(SharedPreferences sharedPreferences, boolean defaultWelcomeFeedEnabled) {
        this.preferences = sharedPreferences;
        this.defaultWelcomeFeedEnabled = defaultWelcomeFeedEnabled;
    }
}
