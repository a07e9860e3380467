package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;

import h.f.a.e.h0.h_2;

import k.c.b;

import m.a.a;

/**
 * Builds a ClearUserContextUsecase from the provided UserContextModule. Each get() asks the
 * provider again, so this factory never holds on to a built use case.
 */
public final class BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory implements b<ClearUserContextUsecase> {
  public final a<UserContextModule> userContextModuleProvider;

  public BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory(
      a<UserContextModule> userContextModuleProvider) {
    this.userContextModuleProvider = userContextModuleProvider;
  }

  @Override
  public ClearUserContextUsecase get() {
    return provideClearUserContextUseCase(userContextModuleProvider.get());
  }

  /**
   * Makes a new factory on every call, unlike the parameterless factories that share one holder
   * instance.
   */
  public static BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory create(
      a<UserContextModule> userContextModuleProvider) {
    return new BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory(userContextModuleProvider);
  }

  public static ClearUserContextUsecase provideClearUserContextUseCase(
      UserContextModule userContextModule) {
    ClearUserContextUsecase usecase = BuzzAdBenefitModule.INSTANCE.provideClearUserContextUseCase(userContextModule);
    h_2.m(usecase, "Cannot return null from a non-@Nullable @Provides method");
    return usecase;
  }
}
