package com.zenvitec.buzzad.benefit.core.ad.data.source;

import com.zenvitec.buzzad.benefit.core.network.CampaignHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import l.b.Single;
import l.b.e0.Schedulers;
import l.b.y.a.AndroidSchedulers;

import n.p.c.Intrinsics;

import s.Retrofit;

/**
 * Remote category source. The Retrofit instance must be non-null and is the only state kept.
 */
public final class CpsCategoryRemoteDataSourceRetrofit implements CpsCategoryDataSource {
    public final Retrofit retrofit;

    public CpsCategoryRemoteDataSourceRetrofit(Retrofit retrofit) {
        if (retrofit != null) {
            this.retrofit = retrofit;
        } else {
            Intrinsics.e("retrofit");
            throw null;
        }
    }

    @Override
    public Single<List<String>> fetchCpsCategories() {
        // The 5000L is paired with MILLISECONDS, so it means five seconds.
        return this.retrofit.b(CampaignHttpClient.class).getCpsCategories().o(5000L, TimeUnit.MILLISECONDS).n(Schedulers.c).i(AndroidSchedulers.a());
    }
}
