/*
 * Dagger factory for FetchCpsCategoryUseCase that holds one repository provider and builds a fresh
 * use case on each get().
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.CpsCategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchCpsCategoryUseCase_Factory implements Factory<FetchCpsCategoryUseCase> {
  public final Provider<CpsCategoryRepository> repositoryProvider;

  public FetchCpsCategoryUseCase_Factory(Provider<CpsCategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchCpsCategoryUseCase get() {
    // The provider is queried on every call, and if it returns null the use case constructor
    // throws.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Each factory wraps the provider passed in, so a new one is returned on every call.
   */
  public static FetchCpsCategoryUseCase_Factory create(
      Provider<CpsCategoryRepository> repositoryProvider) {
    return new FetchCpsCategoryUseCase_Factory(repositoryProvider);
  }

  public static FetchCpsCategoryUseCase newInstance(CpsCategoryRepository repository) {
    return new FetchCpsCategoryUseCase(repository);
  }
}
