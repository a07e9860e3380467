/*
 * Builds one Retrofit API on an OkHttp client with two interceptors. Both interceptors are given
 * this object, which is how they reach the shared token field. They run in the order added: header
 * interceptor first, capture interceptor second.
 */
package com.zenvitec.buzzad.benefit.fenvenia.data.network;

import com.zenvitec.buzzad.benefit.fenvenia.data.source.remote.ExternalAuthServiceApi;

import app.fenvenia.interceptor.AuthHeaderInterceptor;
import app.fenvenia.interceptor.TokenCaptureInterceptor;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One external-auth session: the token the server last gave is kept here and sent with every
 * request of the client's API.
 */
public final class ExternalAuthRetrofitClient {
    public String apiUrl;
    /**
     * Starts null, before any response has set it, and is read and written without locking.
     */
    public String token;
    public final ExternalAuthServiceApi api;

    public ExternalAuthRetrofitClient(String apiUrl) {
        this.apiUrl = apiUrl;
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new AuthHeaderInterceptor(this))
                .addInterceptor(new TokenCaptureInterceptor(this))
                .build();
        // Calls are subscribed on the io scheduler and converted with a default Gson. The base URL
        // must end with "/", and FenveniaModule adds one.
        this.api = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ExternalAuthServiceApi.class);
    }
}
