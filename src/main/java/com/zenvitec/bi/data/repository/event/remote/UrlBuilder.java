/*
 * Builds the upload address by plain string concatenation.
 */
package com.zenvitec.bi.data.repository.event.remote;

/**
 * Where events are posted: "{base}/events".
 */
public final class UrlBuilder {
    public final String baseUrl;

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUrl() {
        // No slash is trimmed, so a base ending in "/" yields "//events".
        return baseUrl + "/events";
    }
}
