/*
 * Declares the Retrofit calls for fetching ads and video ad metadata; each returns a Single that
 * emits the whole HTTP Response.
 */
package com.zenvitec.lib.apiclient.feature.ad;

import com.zenvitec.lib.apiclient.model.ResponseRaw;

import java.util.Map;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AdServiceApi {
    @GET("v3/ads")
    Single<Response<ResponseRaw<AdsResponse>>> requestAds(
            @QueryMap Map<String, String> adParams
    );

    @GET
    Single<Response<VideoAdMetadataEntity>> requestVideoAdMetadata(
            @Url String vastXmlUrl
    );
}
