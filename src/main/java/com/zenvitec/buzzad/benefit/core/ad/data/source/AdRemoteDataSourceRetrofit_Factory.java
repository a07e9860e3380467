/*
 * Dagger factory for AdRemoteDataSourceRetrofit. It holds Providers for a Context, an app id
 * string and a Retrofit instance, and on each get it resolves all three and passes them to the
 * constructor.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdRemoteDataSourceRetrofit_Factory implements Factory<AdRemoteDataSourceRetrofit> {
    public final Provider<String> appIdProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Retrofit> retrofitProvider;

    /**
     * The constructor order is context, app id, Retrofit, unlike the field declaration order;
     * create, newInstance and get all follow the constructor order.
     */
    public AdRemoteDataSourceRetrofit_Factory(Provider<Context> contextProvider, Provider<String> appIdProvider, Provider<Retrofit> retrofitProvider) {
        this.contextProvider = contextProvider;
        this.appIdProvider = appIdProvider;
        this.retrofitProvider = retrofitProvider;
    }

    public static AdRemoteDataSourceRetrofit_Factory create(Provider<Context> contextProvider, Provider<String> appIdProvider, Provider<Retrofit> retrofitProvider) {
        return new AdRemoteDataSourceRetrofit_Factory(contextProvider, appIdProvider, retrofitProvider);
    }

    public static AdRemoteDataSourceRetrofit newInstance(Context context, String appId, Retrofit retrofit) {
        return new AdRemoteDataSourceRetrofit(context, appId, retrofit);
    }

    @Override // javax.inject.Provider
    public AdRemoteDataSourceRetrofit get() {
        // Providers are resolved in constructor order; a null from any of them makes the
        // constructor throw.
        return newInstance(this.contextProvider.get(), this.appIdProvider.get(), this.retrofitProvider.get());
    }
}
