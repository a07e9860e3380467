package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import h.c.b.p_2;
import h.f.a.e.h0.h_2;

import k.c.b;

import m.a.a;

/**
 * Needs only a Context. Each get() fetches it again and asks the module for a p_2, and this class
 * caches nothing.
 */
public final class BuzzAdBenefitModule_ProvideRequestQueueFactory implements b<p_2> {
  public final a<Context> contextProvider;

  public BuzzAdBenefitModule_ProvideRequestQueueFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public p_2 get() {
    return provideRequestQueue(contextProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideRequestQueueFactory create(
      a<Context> contextProvider) {
    return new BuzzAdBenefitModule_ProvideRequestQueueFactory(contextProvider);
  }

  /**
   * Returns exactly what the module built, after it is passed to h_2.m with the null message.
   */
  public static p_2 provideRequestQueue(Context context) {
    p_2 requestQueue = BuzzAdBenefitModule.INSTANCE.provideRequestQueue(context);
    h_2.m(requestQueue, "Cannot return null from a non-@Nullable @Provides method");
    return requestQueue;
  }
}
