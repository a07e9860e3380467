package com.zenvitec.buzzad.benefit.di;

import h.f.a.e.h0.h_2;
import h.f.c.k_2;

import k.c.b;

public final class BuzzAdBenefitModule_ProvideGsonFactory implements b<k_2> {
  @Override
  public k_2 get() {
    return provideGson();
  }

  /**
   * This factory has no dependencies, so every caller shares the single holder instance instead of
   * getting a new factory.
   */
  public static BuzzAdBenefitModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static k_2 provideGson() {
    k_2 gson = BuzzAdBenefitModule.INSTANCE.provideGson();
    h_2.m(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  /**
   * Created once, on first use of the holder class.
   */
  public static final class InstanceHolder {
    public static final BuzzAdBenefitModule_ProvideGsonFactory INSTANCE = new BuzzAdBenefitModule_ProvideGsonFactory();
  }
}
