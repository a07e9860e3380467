/*
 * Holds one mutable AppInfo reference with no synchronization.
 */
package com.zenvitec.bi.data.repository.app;

import com.zenvitec.bi.entity.AppInfo;

/**
 * The current app info; null until one is set.
 */
public final class AppInfoHolder {
    public AppInfo appInfo;

    /**
     * The info may be null here and set later through the public field.
     */
    public AppInfoHolder(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
