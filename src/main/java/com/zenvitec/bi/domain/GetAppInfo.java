/*
 * Loads app info in two stages. The stored copy, if it loads, is handed to the listener at once. A
 * remote fetch keyed by app id and guid then runs whether or not the stored load succeeded, and
 * its result goes through AppInfoLoadCallback.
 */
package com.zenvitec.bi.domain;

import com.zenvitec.bi.entity.AppInfo;

import app.info.AppInfoLoadCallback;

public class GetAppInfo {

    public final AppInfoRepository appInfoRepository;

    public GetAppInfo(AppInfoRepository appInfoRepository) {
        this.appInfoRepository = appInfoRepository;
    }

    public void execute(final String appId,
                        final String guid,
                        final OnAppInfoUpdatedListener callback) {
        appInfoRepository.getStoredAppInfo(new AppInfoRepository.OnAppInfoLoadedListener() {
            @Override
            public void onAppInfoLoaded(AppInfo appInfo) {
                // The stored value reaches the listener before the fetch starts, so callers can
                // see an update before the remote result arrives.
                callback.onAppInfoUpdated(appInfo);
                appInfoRepository.fetchAppInfo(appId, guid, new AppInfoLoadCallback(GetAppInfo.this, callback));
            }

            @Override
            public void onFailure() {
                // A failed stored load is not reported to the listener, and the fetch still runs.
                appInfoRepository.fetchAppInfo(appId, guid, new AppInfoLoadCallback(GetAppInfo.this, callback));
            }
        });
    }

    public interface OnAppInfoUpdatedListener {

        void onAppInfoUpdated(AppInfo appInfo);

        void onFailure();
    }
}
