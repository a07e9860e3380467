package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;

import k.c.b;

import m.a.a;

/**
 * Each get() pulls fresh dependencies from the providers and returns a new FetchAdUseCase.
 */
public final class FetchAdUseCase_Factory implements b<FetchAdUseCase> {
  public final a<AdRepository> adRepositoryProvider;

  public final a<BuzzAdSessionRepository> sessionRepositoryProvider;

  public FetchAdUseCase_Factory(a<AdRepository> adRepositoryProvider,
      a<BuzzAdSessionRepository> sessionRepositoryProvider) {
    this.adRepositoryProvider = adRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public FetchAdUseCase get() {
    return newInstance(adRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static FetchAdUseCase_Factory create(a<AdRepository> adRepositoryProvider,
      a<BuzzAdSessionRepository> sessionRepositoryProvider) {
    return new FetchAdUseCase_Factory(adRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Null dependencies are not checked here. The FetchAdUseCase constructor rejects them.
   */
  public static FetchAdUseCase newInstance(AdRepository adRepository,
      BuzzAdSessionRepository sessionRepository) {
    return new FetchAdUseCase(adRepository, sessionRepository);
  }
}
