/*
 * Builds ClickUrlEncoder instances for dependency injection by handing the Gson from its provider
 * to the module's provideClickUrlEncoder. A null result is rejected.
 */
package com.zenvitec.lib.apiclient;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientModule_ProvideClickUrlEncoderFactory implements Factory<ClickUrlEncoder> {
    public final ApiClientModule module;

    public final Provider<Gson> gsonProvider;

    public ApiClientModule_ProvideClickUrlEncoderFactory(ApiClientModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ClickUrlEncoder get() {
        // Gson is requested from the provider on each call, so sharing of the encoder or its Gson
        // depends on the provider's and module's scoping.
        return provideClickUrlEncoder(module, gsonProvider.get());
    }

    public static ApiClientModule_ProvideClickUrlEncoderFactory create(ApiClientModule module, Provider<Gson> gsonProvider) {
        return new ApiClientModule_ProvideClickUrlEncoderFactory(module, gsonProvider);
    }

    public static ClickUrlEncoder provideClickUrlEncoder(ApiClientModule instance, Gson gson) {
        ClickUrlEncoder encoder = instance.provideClickUrlEncoder(gson);
        // A null encoder throws a NullPointerException with this message rather than being
        // injected.
        Preconditions.checkNotNull(encoder, "Cannot return null from a non-@Nullable @Provides method");
        return encoder;
    }
}
