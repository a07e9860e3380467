/*
 * Supplies a BuzzAdSessionRepository to the injection graph. It takes a BuzzAdBenefitCore from the
 * held Provider and hands it to the BuzzAdBenefitModule singleton. get() goes through the static
 * provideBuzzAdSessionRepository, so injected and direct calls share the same null check.
 */
package com.zenvitec.buzzad.benefit.di;

import dagger.internal.Preconditions;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory implements Factory<BuzzAdSessionRepository> {
  /**
   * Read anew on each get(). This class stores no repository, so whether results are shared
   * depends on the provider and the module.
   */
  public final Provider<BuzzAdBenefitCore> buzzAdBenefitCoreProvider;

  public BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory(
      Provider<BuzzAdBenefitCore> buzzAdBenefitCoreProvider) {
    this.buzzAdBenefitCoreProvider = buzzAdBenefitCoreProvider;
  }

  @Override
  public BuzzAdSessionRepository get() {
    // The core is fetched before the module call, so a failing provider stops before any
    // repository is built.
    return provideBuzzAdSessionRepository(buzzAdBenefitCoreProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory create(
      Provider<BuzzAdBenefitCore> buzzAdBenefitCoreProvider) {
    return new BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory(buzzAdBenefitCoreProvider);
  }

  /**
   * Static entry point that delegates to the BuzzAdBenefitModule singleton and returns its result
   * unchanged, after handing it to Preconditions.checkNotNull with the null message.
   */
  public static BuzzAdSessionRepository provideBuzzAdSessionRepository(
      BuzzAdBenefitCore buzzAdBenefitCore) {
    BuzzAdSessionRepository repository = BuzzAdBenefitModule.INSTANCE.provideBuzzAdSessionRepository(buzzAdBenefitCore);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
