/*
 * Dagger factory that builds CpsCategoryRepositoryImpl from a Provider of its data source. The
 * static create and newInstance helpers let a component build either the factory or the repository
 * directly.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.CpsCategoryDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CpsCategoryRepositoryImpl_Factory implements Factory<CpsCategoryRepositoryImpl> {
    public final Provider<CpsCategoryDataSource> cpsCategoryDataSourceProvider;

    public CpsCategoryRepositoryImpl_Factory(Provider<CpsCategoryDataSource> cpsCategoryDataSourceProvider) {
        this.cpsCategoryDataSourceProvider = cpsCategoryDataSourceProvider;
    }

    public static CpsCategoryRepositoryImpl_Factory create(Provider<CpsCategoryDataSource> cpsCategoryDataSourceProvider) {
        return new CpsCategoryRepositoryImpl_Factory(cpsCategoryDataSourceProvider);
    }

    public static CpsCategoryRepositoryImpl newInstance(CpsCategoryDataSource cpsCategoryDataSource) {
        return new CpsCategoryRepositoryImpl(cpsCategoryDataSource);
    }

    @Override // javax.inject.Provider
    public CpsCategoryRepositoryImpl get() {
        // Asks the provider for a data source on every call, so whether repositories share one
        // source depends on the provider's binding, not on this factory.
        return newInstance(this.cpsCategoryDataSourceProvider.get());
    }
}
