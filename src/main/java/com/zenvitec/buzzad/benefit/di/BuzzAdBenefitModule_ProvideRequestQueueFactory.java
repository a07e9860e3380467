package com.zenvitec.buzzad.benefit.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Needs only a Context. Each get() fetches it again and asks the module for a RequestQueue, and this class
 * caches nothing.
 */
public final class BuzzAdBenefitModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  public final Provider<Context> contextProvider;

  public BuzzAdBenefitModule_ProvideRequestQueueFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestQueue get() {
    return provideRequestQueue(contextProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideRequestQueueFactory create(
      Provider<Context> contextProvider) {
    return new BuzzAdBenefitModule_ProvideRequestQueueFactory(contextProvider);
  }

  /**
   * Returns exactly what the module built, after it is passed to Preconditions.checkNotNull with the null message.
   */
  public static RequestQueue provideRequestQueue(Context context) {
    RequestQueue requestQueue = BuzzAdBenefitModule.INSTANCE.provideRequestQueue(context);
    Preconditions.checkNotNull(requestQueue, "Cannot return null from a non-@Nullable @Provides method");
    return requestQueue;
  }
}
