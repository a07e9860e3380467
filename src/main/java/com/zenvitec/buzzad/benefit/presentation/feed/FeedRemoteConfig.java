/*
 * Holds the feed's remote configuration: builds a RemoteConfig client from the app, unit, ad id,
 * SDK and auth values, and keeps a map of JSON sections parsed from the feed UI config entry.
 * initConfigMap merges that entry's JSON object into configMap, and getFeedBannerConfig reads the
 * banner section from the map and turns it into a FeedBannerConfig. The constructor runs a
 * Completable built from FeedRemoteConfigSubscriber around this instance, and so does each
 * subscription to getFeedBannerConfig. The banner lookup happens only after that Completable
 * completes. The constructor only logs failures, while getFeedBannerConfig forwards them to the
 * Single's subscriber.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.feed.config.FeedBannerConfig;
import com.zenvitec.lib.BuzzLog;
import com.zenvitec.lib.config.ConfigParams;
import com.zenvitec.lib.config.RemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import feed.listeners.FeedRemoteConfigSubscriber;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("CheckResult")
public final class FeedRemoteConfig {
    public static final Companion Companion = new Companion();

    private static final String TAG = "FeedRemoteConfig";
    private static final String SDK_NAME = "BuzzAdBenefit";

    private static final String KEY_FEED_UI_CONFIG = "buzzad_feed_ui_config";
    private static final String KEY_BANNER = "adn_banner";

    public final RemoteConfig remoteConfig;
    public final Gson gson;

    /**
     * Filled by initConfigMap and read under the banner key by getFeedBannerConfig; entries are
     * only added or replaced here, never removed.
     */
    public final HashMap<String, JsonElement> configMap;

    public final String appId;
    public final String unitId;
    public final String authToken;
    public final UserProfile userProfile;

    public FeedRemoteConfig(@NonNull Context context, @NonNull String appId, @NonNull String unitId, @Nullable String authToken, @NonNull UserProfile userProfile) {
        this.appId = appId;
        this.unitId = unitId;
        this.authToken = authToken;
        this.userProfile = userProfile;

        String baseUrl = BuzzAdBenefitCore.getBaseUrl();
        // unitId must parse as a decimal long; a value such as "abc" makes Long.parseLong throw
        // NumberFormatException out of the constructor.
        ConfigParams configParams = new ConfigParams.Builder(appId, baseUrl)
                .unitId(Long.parseLong(unitId))
                .ifa(this.userProfile.getAdId())
                .sdkName(SDK_NAME)
                .sdkVersion(BuzzAdBenefit.SDK_VERSION)
                .sdkVersionCode(BuzzAdBenefit.SDK_VERSION_CODE)
                .authToken(this.authToken)
                .build();
        remoteConfig = new RemoteConfig(context, configParams);
        gson = new Gson();
        configMap = new HashMap<>();

        // Work starts while the constructor runs, so every field above must already be assigned
        // before this instance is handed to the subscriber; completion is ignored and errors are
        // only logged.
        Completable completable = Completable.create(new FeedRemoteConfigSubscriber(this));
        completable.subscribe(NoOpAction.instance, ErrorLogger.instance);
    }

    /**
     * Parses the feed UI config held by the remote config into the config map.
     * Blank values are ignored and parse failures are only logged.
     */
    public final void initConfigMap() {
        String json = remoteConfig.getString(KEY_FEED_UI_CONFIG, "");
        // Blank or whitespace-only JSON, such as " \n", is skipped and leaves configMap unchanged.
        if (!isBlank(json)) {
            try {
                Type type = new ConfigMapTypeToken().getType();
                Map<String, JsonElement> parsed = gson.fromJson(json, type);
                // Merges rather than replaces: keys missing from the new JSON keep their earlier
                // values. JSON that is the literal null parses to null, so putAll throws and the
                // catch below logs it.
                configMap.putAll(parsed);
            } catch (Exception e) {
                BuzzLog.Companion.e(TAG, "Failed to parse remote config data", e);
            }
        }
    }

    /**
     * A string counts as blank when every char is Java whitespace or a Unicode space char, which
     * also covers the no-break space U+00A0 that isWhitespace alone rejects; a zero-length string
     * returns true because the loop never runs.
     */
    private static boolean isBlank(String value) {
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    public final Single<FeedBannerConfig> getFeedBannerConfig() {
        // Cold Single: nothing runs until subscription, and each subscriber triggers its own
        // FeedRemoteConfigSubscriber Completable before the map is read.
        return Single.create(emitter -> {
            Completable completable = Completable.create(new FeedRemoteConfigSubscriber(FeedRemoteConfig.this));
            completable.subscribe(() -> {
                try {
                    JsonElement bannerConfigJsonElement = configMap.get(KEY_BANNER);

                    // Gson returns null for a null element, so a missing banner key falls back to
                    // a default FeedBannerConfig instead of failing.
                    FeedBannerConfig feedBannerConfig = gson.fromJson(bannerConfigJsonElement, FeedBannerConfig.class);
                    if (feedBannerConfig == null) {
                        feedBannerConfig = new FeedBannerConfig();
                    }

                    emitter.onSuccess(feedBannerConfig);
                } catch (Exception e) {
                    // tryOnError returns false once the downstream is disposed. The error then
                    // goes to RxJavaPlugins.onError instead.
                    if (!emitter.tryOnError(e)) {
                        RxJavaPlugins.onError(e);
                    }
                }
            }, new EmitterErrorHandler(emitter));
        });
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Forwards a failure of the subscriber Completable into the Single. If the Single is already
     * disposed, the failure goes to RxJavaPlugins.onError.
     */
    private static final class EmitterErrorHandler implements Consumer<Throwable> {
        private final SingleEmitter<?> emitter;

        EmitterErrorHandler(SingleEmitter<?> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void accept(Throwable throwable) {
            if (!emitter.tryOnError(throwable)) {
                RxJavaPlugins.onError(throwable);
            }
        }
    }

    /**
     * Shared error handler for the constructor's subscription; failures are logged and not
     * rethrown.
     */
    private static final class ErrorLogger implements Consumer<Throwable> {
        private static final ErrorLogger instance = new ErrorLogger();

        @Override
        public void accept(Throwable throwable) {
            BuzzLog.Companion.e(TAG, "Failed to update remote config", throwable);
        }
    }

    /**
     * Shared completion callback for the constructor's subscription, which needs no action on
     * success.
     */
    private static final class NoOpAction implements Action {
        private static final NoOpAction instance = new NoOpAction();

        @Override
        public final void run() {
            // no op
        }
    }
}
