/*
 * Supplies a Gson from the BuzzAdBenefitModule singleton, taking no inputs and checking the result
 * for null.
 */
package com.zenvitec.buzzad.benefit.di;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class BuzzAdBenefitModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static BuzzAdBenefitModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    Gson gson = BuzzAdBenefitModule.INSTANCE.provideGson();
    Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  /**
   * Holder class: its INSTANCE is created on first use of create(), and every later call gets that
   * same stateless factory.
   */
  public static final class InstanceHolder {
    public static final BuzzAdBenefitModule_ProvideGsonFactory INSTANCE = new BuzzAdBenefitModule_ProvideGsonFactory();
  }
}
