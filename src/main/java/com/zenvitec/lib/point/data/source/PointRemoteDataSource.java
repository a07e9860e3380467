package com.zenvitec.lib.point.data.source;

import com.zenvitec.lib.point.data.model.AppConfigResponse;
import com.zenvitec.point.api.PointServiceApi;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the point server with the user's auth token. Nothing is sent until subscription; the result
 * arrives on the IO scheduler.
 */
public final class PointRemoteDataSource implements PointDataSource {
    public final PointServiceApi pointServiceApi;
    public final String authToken;

    public PointRemoteDataSource(PointServiceApi pointServiceApi, String authToken) {
        if (pointServiceApi == null) {
            Intrinsics.checkNotNullParameter(null, "pointServiceApi");
            throw null;
        }
        this.pointServiceApi = pointServiceApi;
        this.authToken = authToken;
    }

    @Override
    public Single<AppConfigResponse> getAppConfig() {
        return Single.fromCallable(() -> pointServiceApi.getAppConfig(authToken)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Integer> getBalance() {
        return Single.fromCallable(() -> pointServiceApi.getBalance(authToken)).subscribeOn(Schedulers.io());
    }
}
