package com.zenvitec.lib.apiclient.feature.ad;

import com.zenvitec.lib.apiclient.model.ResponseRaw;

import java.util.Map;

import l.b.Single;

import s.Response;
import s.m0.GET;
import s.m0.QueryMap;
import s.m0.Url;

public interface AdServiceApi {
    /**
     * The relative path resolves against the Retrofit base URL. Each map entry becomes one query
     * parameter.
     */
    @GET("v3/ads")
    Single<Response<ResponseRaw<AdsResponse>>> requestAds(
            @QueryMap Map<String, String> adParams
    );

    @GET
    Single<Response<VideoAdMetadataEntity>> requestVideoAdMetadata(
            @Url String vastXmlUrl
    );
}
