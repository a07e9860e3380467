/*
 * Both methods delegate to PointUseCase and return Singles. getAppConfig maps the library config
 * into a BuzzAdPointConfig, passing minimum redeem amount, auto-redeem flag and point rate in that
 * order. getBalance passes the balance through unchanged.
 */
package com.zenvitec.buzzad.benefit.core.point;

import com.zenvitec.lib.point.domain.PointUseCase;
import com.zenvitec.lib.point.domain.model.PointAppConfig;

import io.reactivex.Single;

/**
 * The signed-in user's points: the app's point config and the user's balance, from the point
 * server.
 */
public final class PointManager {
    public final PointUseCase pointUseCase;

    public PointManager(PointUseCase pointUseCase) {
        this.pointUseCase = pointUseCase;
    }

    public Single<BuzzAdPointConfig> getAppConfig() {
        return pointUseCase.getAppConfig().map((PointAppConfig config) ->
                new BuzzAdPointConfig(config.getMinRedeemAmount(), config.getAutoRedeem(), config.getPointRate()));
    }

    public Single<Integer> getBalance() {
        return pointUseCase.getBalance();
    }
}
