/*
 * Dagger factory for FetchAdUseCase that keeps providers for the ad repository and the session
 * repository and resolves both each time an instance is requested.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAdUseCase_Factory implements Factory<FetchAdUseCase> {
  public final Provider<AdRepository> adRepositoryProvider;

  public final Provider<BuzzAdSessionRepository> sessionRepositoryProvider;

  public FetchAdUseCase_Factory(Provider<AdRepository> adRepositoryProvider,
      Provider<BuzzAdSessionRepository> sessionRepositoryProvider) {
    this.adRepositoryProvider = adRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public FetchAdUseCase get() {
    // Each call asks both providers afresh, so whether repositories are shared depends on the
    // providers' own scoping; a null from either makes the use case constructor throw.
    return newInstance(adRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Because the factory captures the given providers, create returns a new factory on each call.
   */
  public static FetchAdUseCase_Factory create(Provider<AdRepository> adRepositoryProvider,
      Provider<BuzzAdSessionRepository> sessionRepositoryProvider) {
    return new FetchAdUseCase_Factory(adRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Static path for building the use case directly from repositories that are already resolved.
   */
  public static FetchAdUseCase newInstance(AdRepository adRepository,
      BuzzAdSessionRepository sessionRepository) {
    return new FetchAdUseCase(adRepository, sessionRepository);
  }
}
