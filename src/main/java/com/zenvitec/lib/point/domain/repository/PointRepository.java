package com.zenvitec.lib.point.domain.repository;

import com.zenvitec.lib.point.domain.model.PointAppConfig;

import io.reactivex.Single;

/**
 * Domain contract for the point server's app config and the user's balance.
 */
public interface PointRepository {
    Single<PointAppConfig> getAppConfig();

    Single<Integer> getBalance();
}
