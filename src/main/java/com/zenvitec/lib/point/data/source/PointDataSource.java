package com.zenvitec.lib.point.data.source;

import com.zenvitec.lib.point.data.model.AppConfigResponse;

import io.reactivex.Single;

/**
 * Source of the app's point config (with its point rate) and of the user's balance.
 */
public interface PointDataSource {
    Single<AppConfigResponse> getAppConfig();

    Single<Integer> getBalance();
}
