/*
 * Wires both use cases at construction. Context, app id and core are wrapped as constant
 * providers, one Retrofit is shared, and both data sources are built on it. The fetch-ad provider
 * is given a lambda that makes a new AdRepositoryImpl with a fresh data source each time it is
 * asked.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.ad.FetchAdUseCase;
import com.zenvitec.buzzad.benefit.core.ad.FetchAdUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.ad.FetchCpsCategoryUseCase;
import com.zenvitec.buzzad.benefit.core.ad.FetchCpsCategoryUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.AdRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.CpsCategoryRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.source.AdRemoteDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.source.CpsCategoryRemoteDataSourceRetrofit_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The benefit component, wired by hand from the generated factories.
 */
public final class DaggerBenefitComponent implements BenefitComponent {
    public final Provider<FetchAdUseCase> fetchAdUseCaseProvider;
    public final Provider<FetchCpsCategoryUseCase> fetchCpsCategoryUseCaseProvider;

    public DaggerBenefitComponent(Context context, String appId, BuzzAdBenefitCore core) {
        Provider<Context> contextProvider = InstanceFactory.create(context);
        // DoubleCheck keeps the first result, so Gson and Retrofit are made once, on the first
        // get, and both use cases share them.
        Provider<Retrofit> retrofitProvider = DoubleCheck.provider(
                () -> BuzzAdBenefitModule.INSTANCE.provideRetrofit(BuzzAdBenefitModule_ProvideGsonFactory.provideGson()));
        Provider<String> appIdProvider = InstanceFactory.create(appId);
        AdRemoteDataSourceRetrofit_Factory adDataSourceFactory =
                AdRemoteDataSourceRetrofit_Factory.create(contextProvider, appIdProvider, retrofitProvider);
        this.fetchAdUseCaseProvider = FetchAdUseCase_Factory.create(
                () -> new AdRepositoryImpl(adDataSourceFactory.get()),
                BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory.create(InstanceFactory.create(core)));
        // The method references turn each factory into the Provider the next factory expects, and
        // each get goes down to the same cached Retrofit.
        this.fetchCpsCategoryUseCaseProvider = FetchCpsCategoryUseCase_Factory.create(
                CpsCategoryRepositoryImpl_Factory.create(
                        CpsCategoryRemoteDataSourceRetrofit_Factory.create(retrofitProvider)::get)::get);
    }

    @Override
    public FetchAdUseCase fetchAdUseCase() {
        // Returns what the provider gives on each call; only the Retrofit underneath is cached
        // here.
        return fetchAdUseCaseProvider.get();
    }

    @Override
    public FetchCpsCategoryUseCase fetchCpsCategoryUseCase() {
        return fetchCpsCategoryUseCaseProvider.get();
    }
}
