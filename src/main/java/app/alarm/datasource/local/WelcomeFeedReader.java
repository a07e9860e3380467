/*
 * Reads the welcome-feed flag from SharedPreferences into a ConfigEntity and emits it as a
 * Single's value.
 */
package app.alarm.datasource.local;

import app.alarm.entity.ConfigEntity;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class WelcomeFeedReader<T> implements SingleOnSubscribe<T> {
    public final PreferencesConfigSource configSource;

    public WelcomeFeedReader(PreferencesConfigSource preferencesConfigSource) {
        this.configSource = preferencesConfigSource;
    }

    public final void subscribe(SingleEmitter emitter) {
        PreferencesConfigSource preferencesConfigSource = this.configSource;
        // The value is read afresh on each subscription, so a later commit by WelcomeFeedWriter is
        // seen by the next subscriber; a missing key yields the configured default.
        ConfigEntity config = new ConfigEntity(Boolean.valueOf(preferencesConfigSource.preferences.getBoolean("com.rentanex.arise.data.datasource.local_CONFIG_WELCOME_FEED_ENABLED", preferencesConfigSource.defaultWelcomeFeedEnabled)));
        emitter.onSuccess(config);
    }
}
