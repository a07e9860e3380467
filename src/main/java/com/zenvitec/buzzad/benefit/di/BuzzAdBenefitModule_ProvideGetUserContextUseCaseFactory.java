package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;

import h.f.a.e.h0.h_2;

import k.c.b;

import m.a.a;

/**
 * Same shape as the other use-case factories: the UserContextModule is fetched from its provider
 * on every get(), then handed to BuzzAdBenefitModule.INSTANCE.
 */
public final class BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory implements b<GetUserContextUsecase> {
  public final a<UserContextModule> userContextModuleProvider;

  public BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory(
      a<UserContextModule> userContextModuleProvider) {
    this.userContextModuleProvider = userContextModuleProvider;
  }

  @Override
  public GetUserContextUsecase get() {
    return provideGetUserContextUseCase(userContextModuleProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory create(
      a<UserContextModule> userContextModuleProvider) {
    return new BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory(userContextModuleProvider);
  }

  /**
   * Callable without a factory instance when a UserContextModule is already at hand.
   */
  public static GetUserContextUsecase provideGetUserContextUseCase(
      UserContextModule userContextModule) {
    GetUserContextUsecase usecase = BuzzAdBenefitModule.INSTANCE.provideGetUserContextUseCase(userContextModule);
    h_2.m(usecase, "Cannot return null from a non-@Nullable @Provides method");
    return usecase;
  }
}
