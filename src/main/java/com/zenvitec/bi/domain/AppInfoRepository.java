/*
 * Loads, fetches and saves the app info, with results arriving through a listener that either
 * delivers the info or reports failure.
 */
package com.zenvitec.bi.domain;

import com.zenvitec.bi.entity.AppInfo;

/**
 * Where the app info is kept on the device and fetched from the server.
 */
public interface AppInfoRepository {

    void getStoredAppInfo(OnAppInfoLoadedListener listener);

    /**
     * The fetch is keyed by both the app id and the device's guid.
     */
    void fetchAppInfo(String appId, String guid, OnAppInfoLoadedListener listener);

    void storeAppInfo(AppInfo appInfo);

    interface OnAppInfoLoadedListener {

        void onAppInfoLoaded(AppInfo appInfo);

        void onFailure();
    }
}
