package com.zenvitec.point.api;

import com.zenvitec.lib.point.data.model.AppConfigResponse;
import com.zenvitec.point.ApiClient;

import java.io.IOException;

/**
 * The point service: the app's point config and the user's balance, both for the user whose auth
 * token is given.
 */
public class PointServiceApi {
    public final ApiClient apiClient = new ApiClient();

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * GET /v1/point/config: {"app_config":{"min_redeem_amount","auto_redeem"},"point_rate"}.
     */
    public AppConfigResponse getAppConfig(String authToken) throws IOException {
        return apiClient.get("/v1/point/config", authToken, AppConfigResponse.class);
    }

    /**
     * GET /v1/point/balance: the user's points, a number.
     */
    public Integer getBalance(String authToken) throws IOException {
        return apiClient.get("/v1/point/balance", authToken, Integer.class);
    }
}
