package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import h.f.a.e.h0.h_2;

import k.c.b;

import m.a.a;

/**
 * Each get() reads the context provider first, then the name provider, and passes them to the
 * module in that order.
 */
public final class BuzzAdBenefitModule_ProvideDataStoreFactory implements b<DataStore> {
  public final a<Context> contextProvider;

  public final a<String> nameProvider;

  public BuzzAdBenefitModule_ProvideDataStoreFactory(a<Context> contextProvider,
      a<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public DataStore get() {
    return provideDataStore(contextProvider.get(), nameProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideDataStoreFactory create(
      a<Context> contextProvider, a<String> nameProvider) {
    return new BuzzAdBenefitModule_ProvideDataStoreFactory(contextProvider, nameProvider);
  }

  public static DataStore provideDataStore(Context context, String name) {
    DataStore store = BuzzAdBenefitModule.INSTANCE.provideDataStore(context, name);
    h_2.m(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
