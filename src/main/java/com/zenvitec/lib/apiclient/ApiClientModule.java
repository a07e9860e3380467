package com.zenvitec.lib.apiclient;

import com.google.gson.Gson;
import com.zenvitec.lib.apiclient.feature.ad.AdServiceApi;

import retrofit2.Retrofit;

/**
 * The ad service API on the given Retrofit, and the click URL encoder on the given Gson.
 */
public final class ApiClientModule {

    public AdServiceApi provideAdServiceApi(Retrofit retrofit) {
        return retrofit.create(AdServiceApi.class);
    }

    public ClickUrlEncoder provideClickUrlEncoder(Gson gson) {
        return new ClickUrlEncoder(gson);
    }
}
