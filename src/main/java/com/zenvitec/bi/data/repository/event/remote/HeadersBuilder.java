/*
 * Builds the header map for an event upload from the current app info.
 */
package com.zenvitec.bi.data.repository.event.remote;

import com.zenvitec.bi.entity.AppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers of an event upload: the app's id, when known.
 */
public final class HeadersBuilder {
    public Map<String, String> getHeaders(AppInfo appInfo) {
        Map<String, String> headers = new HashMap<>();
        // With no app info yet, the map is empty and the upload carries no app id header.
        if (appInfo != null) {
            headers.put("Buzz-App-ID", appInfo.getAppId());
        }
        return headers;
    }
}
