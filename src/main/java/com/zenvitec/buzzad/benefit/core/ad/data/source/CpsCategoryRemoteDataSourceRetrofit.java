/*
 * Loads the list of CPS category names from the campaign server through a Retrofit-built
 * CampaignHttpClient, after checking that Retrofit is non-null.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import com.zenvitec.buzzad.benefit.core.network.CampaignHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class CpsCategoryRemoteDataSourceRetrofit implements CpsCategoryDataSource {
    public final Retrofit retrofit;

    public CpsCategoryRemoteDataSourceRetrofit(Retrofit retrofit) {
        if (retrofit != null) {
            this.retrofit = retrofit;
        } else {
            Intrinsics.checkNotNullParameter(null, "retrofit");
            throw null;
        }
    }

    @Override
    public Single<List<String>> fetchCpsCategories() {
        // If no response arrives within 5000 ms, the Single fails with a timeout error. The
        // request runs on the io scheduler, and the result or error is delivered on the Android
        // main thread.
        return this.retrofit.create(CampaignHttpClient.class).getCpsCategories().timeout(5000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
