/*
 * Entry point of the config service, owning one ApiClient that is created with it and never
 * replaced.
 */
package io.configservice.client.api;

import io.configservice.client.ApiClient;

/**
 * The config service; its one call is built by the caller from {@link #apiClient}.
 */
public class ConfigServiceApi {
    public final ApiClient apiClient = new ApiClient();
}
