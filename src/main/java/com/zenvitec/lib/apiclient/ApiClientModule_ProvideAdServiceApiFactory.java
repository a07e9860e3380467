/*
 * Builds AdServiceApi instances for dependency injection by handing the Retrofit from its provider
 * to the module's provideAdServiceApi. A null result is rejected.
 */
package com.zenvitec.lib.apiclient;

import dagger.internal.Preconditions;

import com.zenvitec.lib.apiclient.feature.ad.AdServiceApi;


import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiClientModule_ProvideAdServiceApiFactory implements Factory<AdServiceApi> {
    public final ApiClientModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ApiClientModule_ProvideAdServiceApiFactory(ApiClientModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AdServiceApi get() {
        // A Retrofit is requested from the provider on every call, so whether instances are shared
        // depends on how that provider and the module are scoped.
        return provideAdServiceApi(module, retrofitProvider.get());
    }

    public static ApiClientModule_ProvideAdServiceApiFactory create(ApiClientModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiClientModule_ProvideAdServiceApiFactory(module, retrofitProvider);
    }

    public static AdServiceApi provideAdServiceApi(ApiClientModule instance, Retrofit retrofit) {
        AdServiceApi api = instance.provideAdServiceApi(retrofit);
        // A null from the module throws a NullPointerException with this message instead of
        // reaching the injection site.
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
