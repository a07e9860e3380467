/*
 * Holds the SDK's shared state. The constructor sets the static base URL, then builds the request
 * queue, the header builder and the auth manager in that order. BI and VersionContext are made
 * lazily on first use and then reused. The request headers come from headerBuilder, with the
 * session token added when the auth manager has one.
 */
package com.zenvitec.buzzad.benefit.core;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.zenvitec.bi.BI;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitModule_ProvideDataStoreFactory;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitModule_ProvideRequestQueueFactory;
import com.zenvitec.lib.header.HeaderBuilder;

import java.util.Map;

/**
 * The SDK's shared state: the application context, the server address, the request queue and the
 * user's session.
 */
public final class BuzzAdBenefitCore {
    /**
     * Static and overwritten by every new core, so the last core made decides the address that the
     * static getters return.
     */
    static String baseUrl;

    public final Context context;
    public final BuzzAdBenefitConfig config;
    public final RequestQueue requestQueue;
    public final HeaderBuilder headerBuilder;
    public final AuthManager authManager;
    public final SetPointInfoUsecase setPointInfoUsecase = new SetPointInfoUsecase();
    public BI bi;
    public VersionContext versionContext;

    public BuzzAdBenefitCore(Context context, BuzzAdBenefitConfig config) {
        this.context = context;
        this.config = config;
        baseUrl = config.serverUrl;
        this.requestQueue = BuzzAdBenefitModule_ProvideRequestQueueFactory.provideRequestQueue(context);
        this.headerBuilder = new HeaderBuilder(config.getAppId(), "BuzzAdBenefit",
                BuzzAdBenefit.SDK_VERSION, BuzzAdBenefit.SDK_VERSION_CODE);
        // The auth manager receives getRequestHeader(), which reads headerBuilder and context, so
        // both must be assigned before this line.
        this.authManager = new AuthManager(context, config.getAppId(),
                BuzzAdBenefitModule_ProvideDataStoreFactory.provideDataStore(context, "buzzad-benefit"),
                requestQueue, getRequestHeader());
    }

    /**
     * The server address from the app's settings, without a trailing slash.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The campaign API root (ads, categories); rewards go to its "/rewards" sibling.
     */
    public static String getServerUrl() {
        // Before any core sets baseUrl, string concatenation gives "null/v3".
        return baseUrl + "/v3";
    }

    /**
     * Event tracking, made on first use with the device's user device id as guid.
     */
    public synchronized BI getBI() {
        // The guid is read once, at the first call. A user device id that changes later does not
        // reach the BI already made.
        if (bi == null) {
            bi = new BI(context, config.getAppId(), String.valueOf(authManager.getUserProfile().getUserDeviceId()),
                    baseUrl, BuzzAdBenefit.SDK_VERSION, requestQueue);
        }
        return bi;
    }

    public synchronized VersionContext getVersionContext() {
        // Built lazily under the lock, so every caller shares one instance.
        if (versionContext == null) {
            versionContext = new VersionContext(context, BuzzAdBenefit.SDK_VERSION);
        }
        return versionContext;
    }

    public AuthManager getAuthManager() {
        return authManager;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public Map<String, String> getRequestHeader() {
        return headerBuilder.buildDefaultHeaders(context);
    }

    public Map<String, String> getRequestHeaderWithAuthToken() {
        String authToken = authManager.getAuthToken();
        // Without a token, the plain default headers are sent.
        return authToken == null ? getRequestHeader() : headerBuilder.buildHeadersWithAuthToken(context, authToken);
    }
}
