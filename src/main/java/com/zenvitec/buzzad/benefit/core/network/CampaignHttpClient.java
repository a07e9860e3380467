/*
 * Retrofit builds this interface's implementation; each call returns a Single that sends its GET
 * when subscribed, and requestAds sends every map entry as a query parameter.
 */
package com.zenvitec.buzzad.benefit.core.network;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The ad server's campaign API, relative to {@code BuzzAdBenefitCore.getServerUrl()}.
 */
public interface CampaignHttpClient {
    @GET("ads")
    Single<AdResponse> requestAds(@QueryMap Map<String, String> params);

    @GET("cps/categories")
    Single<List<String>> getCpsCategories();
}
