/*
 * Supplies a LoadAdIdUseCase from the BuzzAdBenefitModule singleton and takes no inputs; get() and
 * the static method share one path and one null check.
 */
package com.zenvitec.buzzad.benefit.di;

import dagger.internal.Preconditions;

import com.zenvitec.buzzad.benefit.core.auth.LoadAdIdUseCase;


import dagger.internal.Factory;

public final class BuzzAdBenefitModule_ProvideLoadAdIdUseCaseFactory implements Factory<LoadAdIdUseCase> {
  @Override
  public LoadAdIdUseCase get() {
    return provideLoadAdIdUseCase();
  }

  /**
   * Returns the one shared factory from InstanceHolder instead of allocating a new one, which
   * works because the factory holds no fields.
   */
  public static BuzzAdBenefitModule_ProvideLoadAdIdUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadAdIdUseCase provideLoadAdIdUseCase() {
    LoadAdIdUseCase loadAdIdUseCase = BuzzAdBenefitModule.INSTANCE.provideLoadAdIdUseCase();
    Preconditions.checkNotNull(loadAdIdUseCase, "Cannot return null from a non-@Nullable @Provides method");
    return loadAdIdUseCase;
  }

  public static final class InstanceHolder {
    public static final BuzzAdBenefitModule_ProvideLoadAdIdUseCaseFactory INSTANCE = new BuzzAdBenefitModule_ProvideLoadAdIdUseCaseFactory();
  }
}
