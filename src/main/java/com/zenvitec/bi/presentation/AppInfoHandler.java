/*
 * Declares the callback that receives the AppInfo once initialisation succeeds.
 */
package com.zenvitec.bi.presentation;

import com.zenvitec.bi.entity.AppInfo;

/**
 * Hands the app info to those waiting for BI to be initialised.
 */
public final class AppInfoHandler {

    public interface OnAppInitListener {
        void onInitSuccess(AppInfo appInfo);
    }
}
