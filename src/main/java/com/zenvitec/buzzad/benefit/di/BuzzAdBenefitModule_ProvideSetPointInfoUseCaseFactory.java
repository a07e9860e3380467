/*
 * Supplies a SetPointInfoUsecase by fetching a UserContextModule from the held Provider and
 * passing it to the BuzzAdBenefitModule singleton. Each get() repeats the fetch and the module
 * call, so this class keeps no usecase between calls. Any reuse comes from the provider or the
 * module.
 */
package com.zenvitec.buzzad.benefit.di;

import dagger.internal.Preconditions;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory implements Factory<SetPointInfoUsecase> {
  /**
   * The only state; it is assigned once by the constructor, which create() also calls with the
   * same provider.
   */
  public final Provider<UserContextModule> userContextModuleProvider;

  public BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory(
      Provider<UserContextModule> userContextModuleProvider) {
    this.userContextModuleProvider = userContextModuleProvider;
  }

  @Override
  public SetPointInfoUsecase get() {
    return provideSetPointInfoUseCase(userContextModuleProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory create(
      Provider<UserContextModule> userContextModuleProvider) {
    return new BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory(userContextModuleProvider);
  }

  /**
   * Static form, so a UserContextModule can be passed in directly. The result goes to
   * Preconditions.checkNotNull before it is returned.
   */
  public static SetPointInfoUsecase provideSetPointInfoUseCase(
      UserContextModule userContextModule) {
    SetPointInfoUsecase usecase = BuzzAdBenefitModule.INSTANCE.provideSetPointInfoUseCase(userContextModule);
    // A null here becomes a NullPointerException with this message.
    Preconditions.checkNotNull(usecase, "Cannot return null from a non-@Nullable @Provides method");
    return usecase;
  }
}
