package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;

import h.f.a.e.h0.h_2;

import k.c.b;

import m.a.a;

/**
 * Supplies a BuzzAdSessionRepository by pulling the core from its provider on every get(); this
 * factory keeps no instance between calls.
 */
public final class BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory implements b<BuzzAdSessionRepository> {
  public final a<BuzzAdBenefitCore> buzzAdBenefitCoreProvider;

  public BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory(
      a<BuzzAdBenefitCore> buzzAdBenefitCoreProvider) {
    this.buzzAdBenefitCoreProvider = buzzAdBenefitCoreProvider;
  }

  @Override
  public BuzzAdSessionRepository get() {
    return provideBuzzAdSessionRepository(buzzAdBenefitCoreProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory create(
      a<BuzzAdBenefitCore> buzzAdBenefitCoreProvider) {
    return new BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory(buzzAdBenefitCoreProvider);
  }

  /**
   * Static entry point that delegates to the BuzzAdBenefitModule singleton and returns its result
   * unchanged, after handing it to h_2.m with the null message.
   */
  public static BuzzAdSessionRepository provideBuzzAdSessionRepository(
      BuzzAdBenefitCore buzzAdBenefitCore) {
    BuzzAdSessionRepository repository = BuzzAdBenefitModule.INSTANCE.provideBuzzAdSessionRepository(buzzAdBenefitCore);
    h_2.m(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
