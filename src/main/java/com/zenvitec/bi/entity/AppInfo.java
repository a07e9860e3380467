/*
 * Holds the tracked app's id, the device's guid and a mutable list of filtered event types.
 */
package com.zenvitec.bi.entity;

import java.util.List;

/**
 * The app the events are tracked for and the device's id within it.
 */
public final class AppInfo {
    public final String appId;
    public final String guid;
    /**
     * Event types the server does not want; null when the answer named none.
     */
    public List<String> filter;

    /**
     * The filter is not set here, so it stays null until assigned.
     */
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

    /**
     * The list is returned as held, with no copy, so callers can change the stored filter.
     */
    public List<String> getFilter() {
        return filter;
    }
}
