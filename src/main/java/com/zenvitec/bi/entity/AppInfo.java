package com.zenvitec.bi.entity;

/**
 * The app the events are tracked for and the device's id within it.
 */
public final class AppInfo {
    public final String appId;
    public final String guid;

    public AppInfo(String appId, String guid) {
        this.appId = appId;
        this.guid = guid;
    }

    public String getAppId() {
        return appId;
    }

    public String getGuid() {
        return guid;
    }
}
