/*
 * Writes the welcome-feed flag from a ConfigEntity to the same preference key WelcomeFeedReader
 * reads, then completes.
 */
package app.alarm.datasource.local;

import android.content.SharedPreferences;

import app.alarm.entity.ConfigEntity;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeFeedWriter implements CompletableOnSubscribe {
    public final PreferencesConfigSource configSource;
    public final ConfigEntity config;

    public WelcomeFeedWriter(PreferencesConfigSource preferencesConfigSource, ConfigEntity config) {
        this.configSource = preferencesConfigSource;
        this.config = config;
    }

    public final void subscribe(CompletableEmitter emitter) {
        SharedPreferences.Editor editor = this.configSource.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        Boolean enabled = this.config.welcomeFeedEnabled;
        // A null flag leaves the stored value untouched, yet the editor still commits and the
        // Completable still completes.
        if (enabled != null) {
            editor.putBoolean("com.rentanex.arise.data.datasource.local_CONFIG_WELCOME_FEED_ENABLED", enabled.booleanValue());
        }
        // commit writes synchronously, so the value is stored before onComplete signals the
        // caller.
        editor.commit();
        emitter.onComplete();
    }
}
