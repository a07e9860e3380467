/*
 * Handles the app info repository load: on success it stores the AppInfo through the GetAppInfo's
 * repository and then reports it to the update listener; on failure it only forwards the failure.
 */
package app.info;

import com.zenvitec.bi.domain.AppInfoRepository;
import com.zenvitec.bi.domain.GetAppInfo;
import com.zenvitec.bi.entity.AppInfo;

/**
 * Stores loaded appInfo and call given listener with the result
 */
public class AppInfoLoadCallback implements AppInfoRepository.OnAppInfoLoadedListener {
    public final GetAppInfo getAppInfo;
    public final GetAppInfo.OnAppInfoUpdatedListener listener;

    public AppInfoLoadCallback(GetAppInfo getAppInfo,
                               GetAppInfo.OnAppInfoUpdatedListener listener) {
        this.getAppInfo = getAppInfo;
        this.listener = listener;
    }

    @Override
    public void onAppInfoLoaded(AppInfo appInfo) {
        // Stored before notifying, so the listener runs with the repository already holding this
        // AppInfo.
        getAppInfo.appInfoRepository.storeAppInfo(appInfo);
        listener.onAppInfoUpdated(appInfo);
    }

    @Override
    public void onFailure() {
        listener.onFailure();
    }
}
