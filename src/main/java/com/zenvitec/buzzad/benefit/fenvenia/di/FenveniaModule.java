/*
 * Builds the login view's use cases by hand, each with a fresh repository and data source, all on
 * one lazily made API client. The closed-view use cases do not use that client but share
 * RxBus.INSTANCE. So the setter and the observable use case of every module use the same bus.
 */
package com.zenvitec.buzzad.benefit.fenvenia.di;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.fenvenia.bi.FenveniaEventTracker;
import com.zenvitec.buzzad.benefit.fenvenia.data.network.ExternalAuthRetrofitClient;
import com.zenvitec.buzzad.benefit.fenvenia.data.repository.ExternalAuthAccountIdRepositoryImpl;
import com.zenvitec.buzzad.benefit.fenvenia.data.repository.ExternalAuthProviderRepositoryImpl;
import com.zenvitec.buzzad.benefit.fenvenia.data.repository.ExternalAuthSessionRepositoryImpl;
import com.zenvitec.buzzad.benefit.fenvenia.data.source.remote.ExternalAuthAccountIdRemoteDatasource;
import com.zenvitec.buzzad.benefit.fenvenia.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.buzzad.benefit.fenvenia.data.source.remote.ExternalAuthSessionRemoteDatasource;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.GetExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.GetExternalAuthProvidersUseCase;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.GetExternalAuthViewClosedObservableUsecase;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.SetExternalAuthViewClosedUsecase;
import com.zenvitec.lib.rxbus.RxBus;

/**
 * The use cases of one login view. They share one Retrofit client, so the session token the
 * reset gives is sent with the provider and account-id requests that follow.
 */
public final class FenveniaModule {
    public final String unitId;
    /**
     * Null until the first provide call, then kept, so every use case of this module shares one
     * client and its token. A new module starts with a new client.
     */
    public ExternalAuthRetrofitClient retrofitClient;

    public FenveniaModule(String unitId) {
        this.unitId = unitId;
    }

    public ExternalAuthServiceApi provideExternalAuthServiceApi() {
        // Because the client is made on the first call, the base URL is read only then, and a
        // later change does not reach this module's client.
        if (retrofitClient == null) {
            // The slash makes the relative "v1/..." paths resolve under the base URL in Retrofit.
            retrofitClient = new ExternalAuthRetrofitClient(BuzzAdBenefitCore.getBaseUrl() + "/");
        }
        return retrofitClient.api;
    }

    public ResetExternalAuthSessionUseCase provideResetExternalAuthSessionUsecase() {
        // Each call makes a new use case, repository and data source; only the API beneath them is
        // shared.
        return new ResetExternalAuthSessionUseCase(new ExternalAuthSessionRepositoryImpl(
                new ExternalAuthSessionRemoteDatasource(provideExternalAuthServiceApi())));
    }

    public GetExternalAuthAccountIdUseCase provideGetExternalAuthAccountIdUseCase() {
        return new GetExternalAuthAccountIdUseCase(new ExternalAuthAccountIdRepositoryImpl(
                new ExternalAuthAccountIdRemoteDatasource(provideExternalAuthServiceApi())));
    }

    public GetExternalAuthProvidersUseCase provideExternalAuthProvidersUseCase() {
        return new GetExternalAuthProvidersUseCase(new ExternalAuthProviderRepositoryImpl(provideExternalAuthServiceApi()));
    }

    public SetExternalAuthViewClosedUsecase provideSetExternalAuthViewClosedUsecase() {
        // Both closed-view use cases get RxBus.INSTANCE, one bus for the whole process rather than
        // one per module.
        return new SetExternalAuthViewClosedUsecase(provideRxBus());
    }

    public GetExternalAuthViewClosedObservableUsecase provideGetExternalAuthViewClosedObservableUsecase() {
        return new GetExternalAuthViewClosedObservableUsecase(provideRxBus());
    }

    public FenveniaEventTracker provideFenveniaEventTracker() {
        // The tracker tags every event with this module's unit id.
        return new FenveniaEventTracker(unitId);
    }

    public RxBus provideRxBus() {
        return RxBus.INSTANCE;
    }
}
