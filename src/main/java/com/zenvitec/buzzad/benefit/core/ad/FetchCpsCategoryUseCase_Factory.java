package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.CpsCategoryRepository;

import k.c.b;

import m.a.a;

/**
 * Each get() builds a new use case from whatever repository the provider returns at that moment.
 */
public final class FetchCpsCategoryUseCase_Factory implements b<FetchCpsCategoryUseCase> {
  public final a<CpsCategoryRepository> repositoryProvider;

  public FetchCpsCategoryUseCase_Factory(a<CpsCategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchCpsCategoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchCpsCategoryUseCase_Factory create(
      a<CpsCategoryRepository> repositoryProvider) {
    return new FetchCpsCategoryUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers build the use case directly, without a provider.
   */
  public static FetchCpsCategoryUseCase newInstance(CpsCategoryRepository repository) {
    return new FetchCpsCategoryUseCase(repository);
  }
}
