package com.zenvitec.tracker.data.source.remote;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PackagesHttpClient {
    /**
     * Posts the compressed package names of one app's client.
     */
    @FormUrlEncoded
    @POST("packages")
    Call<ResponseBody> postPackages(
            @Field("app_key") String appKey,
            @Field("client_id") String clientId,
            @Field("packages") String packages
    );
}
