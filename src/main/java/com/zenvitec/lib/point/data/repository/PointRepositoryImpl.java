package com.zenvitec.lib.point.data.repository;

import com.zenvitec.lib.point.data.model.AppConfigEntity;
import com.zenvitec.lib.point.data.source.PointDataSource;
import com.zenvitec.lib.point.domain.model.PointAppConfig;
import com.zenvitec.lib.point.domain.repository.PointRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the server's app config to the domain model; the balance passes through.
 */
public final class PointRepositoryImpl implements PointRepository {
    public final PointDataSource pointDataSource;

    public PointRepositoryImpl(PointDataSource pointDataSource) {
        if (pointDataSource == null) {
            Intrinsics.checkNotNullParameter(null, "pointDataSource");
            throw null;
        }
        this.pointDataSource = pointDataSource;
    }

    @Override
    public Single<PointAppConfig> getAppConfig() {
        return pointDataSource.getAppConfig().map(response -> {
            AppConfigEntity entity = response.getAppConfig();
            return new PointAppConfig(entity.getMinRedeemAmount(), entity.getAutoRedeem(), response.getPointRate());
        });
    }

    @Override
    public Single<Integer> getBalance() {
        return pointDataSource.getBalance();
    }
}
