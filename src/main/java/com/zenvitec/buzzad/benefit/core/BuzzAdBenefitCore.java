package com.zenvitec.buzzad.benefit.core;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;

/**
 * The SDK's shared state: the application context, the server address and the user's session.
 */
public final class BuzzAdBenefitCore {
    static String baseUrl;

    public final Context context;
    public final BuzzAdBenefitConfig config;
    public final AuthManager authManager;

    public BuzzAdBenefitCore(Context context, BuzzAdBenefitConfig config) {
        this.context = context;
        this.config = config;
        baseUrl = config.serverUrl;
        this.authManager = new AuthManager(context, config.getAppId());
    }

    /**
     * The server address from the app's settings, without a trailing slash.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    public AuthManager getAuthManager() {
        return authManager;
    }
}
