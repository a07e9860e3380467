package com.zenvitec.lib.point.domain;

import com.zenvitec.lib.point.domain.model.PointAppConfig;
import com.zenvitec.lib.point.domain.repository.PointRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's point config and the user's balance, passed on from the repository unchanged.
 */
public final class PointUseCase {
    public final PointRepository pointRepository;

    public PointUseCase(PointRepository pointRepository) {
        if (pointRepository == null) {
            Intrinsics.checkNotNullParameter(null, "pointRepository");
            throw null;
        }
        this.pointRepository = pointRepository;
    }

    public final Single<PointAppConfig> getAppConfig() {
        return pointRepository.getAppConfig();
    }

    public final Single<Integer> getBalance() {
        return pointRepository.getBalance();
    }
}
