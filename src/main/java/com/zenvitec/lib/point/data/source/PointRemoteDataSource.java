package com.zenvitec.lib.point.data.source;

import com.zenvitec.lib.point.data.model.AppConfigResponse;
import com.zenvitec.point.api.PointServiceApi;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the point server with the user's auth token on the IO scheduler. Nothing is sent until
 * subscription; the result arrives on the main thread.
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
        return Single.fromCallable(() -> pointServiceApi.getAppConfig(authToken)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Integer> getBalance() {
        return Single.fromCallable(() -> pointServiceApi.getBalance(authToken)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
