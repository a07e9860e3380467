package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;

import h.f.a.e.h0.h_2;

import k.c.b;

import m.a.a;

/**
 * Supplies a SetPointInfoUsecase built by BuzzAdBenefitModule from whichever UserContextModule the
 * provider yields at the moment get() runs.
 */
public final class BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory implements b<SetPointInfoUsecase> {
  public final a<UserContextModule> userContextModuleProvider;

  public BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory(
      a<UserContextModule> userContextModuleProvider) {
    this.userContextModuleProvider = userContextModuleProvider;
  }

  @Override
  public SetPointInfoUsecase get() {
    return provideSetPointInfoUseCase(userContextModuleProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory create(
      a<UserContextModule> userContextModuleProvider) {
    return new BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory(userContextModuleProvider);
  }

  /**
   * Static form, so a UserContextModule can be passed in directly. The result goes to h_2.m before
   * it is returned.
   */
  public static SetPointInfoUsecase provideSetPointInfoUseCase(
      UserContextModule userContextModule) {
    SetPointInfoUsecase usecase = BuzzAdBenefitModule.INSTANCE.provideSetPointInfoUseCase(userContextModule);
    h_2.m(usecase, "Cannot return null from a non-@Nullable @Provides method");
    return usecase;
  }
}
