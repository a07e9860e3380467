/*
 * Dagger factory that builds CpsCategoryRemoteDataSourceRetrofit from a Provider of Retrofit.
 * create wraps a provider, newInstance builds directly, and get resolves the provider on each
 * call.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CpsCategoryRemoteDataSourceRetrofit_Factory implements Factory<CpsCategoryRemoteDataSourceRetrofit> {
    public final Provider<Retrofit> retrofitProvider;

    public CpsCategoryRemoteDataSourceRetrofit_Factory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static CpsCategoryRemoteDataSourceRetrofit_Factory create(Provider<Retrofit> retrofitProvider) {
        return new CpsCategoryRemoteDataSourceRetrofit_Factory(retrofitProvider);
    }

    public static CpsCategoryRemoteDataSourceRetrofit newInstance(Retrofit retrofit) {
        return new CpsCategoryRemoteDataSourceRetrofit(retrofit);
    }

    @Override // javax.inject.Provider
    public CpsCategoryRemoteDataSourceRetrofit get() {
        // Builds a new data source on every get; only the Retrofit instance may be shared,
        // depending on how the provider is bound.
        return newInstance(this.retrofitProvider.get());
    }
}
