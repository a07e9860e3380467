/*
 * Supplies a ClearUserContextUsecase by passing a UserContextModule, fetched from the held
 * Provider, to the BuzzAdBenefitModule singleton. Both get() and the static method end in
 * Preconditions.checkNotNull. A null from the module therefore surfaces as a NullPointerException
 * with the fixed message rather than as a null injection.
 */
package com.zenvitec.buzzad.benefit.di;

import dagger.internal.Preconditions;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory implements Factory<ClearUserContextUsecase> {
  public final Provider<UserContextModule> userContextModuleProvider;

  public BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory(
      Provider<UserContextModule> userContextModuleProvider) {
    this.userContextModuleProvider = userContextModuleProvider;
  }

  @Override
  public ClearUserContextUsecase get() {
    return provideClearUserContextUseCase(userContextModuleProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory create(
      Provider<UserContextModule> userContextModuleProvider) {
    return new BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory(userContextModuleProvider);
  }

  /**
   * Lets callers that already hold a UserContextModule skip the Provider; the null check below
   * still applies.
   */
  public static ClearUserContextUsecase provideClearUserContextUseCase(
      UserContextModule userContextModule) {
    ClearUserContextUsecase usecase = BuzzAdBenefitModule.INSTANCE.provideClearUserContextUseCase(userContextModule);
    Preconditions.checkNotNull(usecase, "Cannot return null from a non-@Nullable @Provides method");
    return usecase;
  }
}
