/*
 * Supplies a GetUserContextUsecase to injection. get() fetches a UserContextModule from the held
 * Provider and routes it through the static provideGetUserContextUseCase, which asks the
 * BuzzAdBenefitModule singleton and rejects a null result.
 */
package com.zenvitec.buzzad.benefit.di;

import dagger.internal.Preconditions;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory implements Factory<GetUserContextUsecase> {
  /**
   * Final and set once in the constructor; the factory keeps no other state, so one instance can
   * serve repeated get() calls.
   */
  public final Provider<UserContextModule> userContextModuleProvider;

  public BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory(
      Provider<UserContextModule> userContextModuleProvider) {
    this.userContextModuleProvider = userContextModuleProvider;
  }

  @Override
  public GetUserContextUsecase get() {
    return provideGetUserContextUseCase(userContextModuleProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory create(
      Provider<UserContextModule> userContextModuleProvider) {
    return new BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory(userContextModuleProvider);
  }

  public static GetUserContextUsecase provideGetUserContextUseCase(
      UserContextModule userContextModule) {
    GetUserContextUsecase usecase = BuzzAdBenefitModule.INSTANCE.provideGetUserContextUseCase(userContextModule);
    // Throws a NullPointerException with this message if the module returned null.
    Preconditions.checkNotNull(usecase, "Cannot return null from a non-@Nullable @Provides method");
    return usecase;
  }
}
