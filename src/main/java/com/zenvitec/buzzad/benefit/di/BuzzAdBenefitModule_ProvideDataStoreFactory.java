/*
 * Supplies a DataStore built by the BuzzAdBenefitModule singleton from a Context and a name, each
 * taken from its own Provider. Nothing is cached, so each get() asks both providers again and
 * builds through the module once more.
 */
package com.zenvitec.buzzad.benefit.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideDataStoreFactory implements Factory<DataStore> {
  public final Provider<Context> contextProvider;

  public final Provider<String> nameProvider;

  public BuzzAdBenefitModule_ProvideDataStoreFactory(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public DataStore get() {
    // The Context is fetched before the name, because Java evaluates arguments left to right; a
    // provider that throws stops the call there.
    return provideDataStore(contextProvider.get(), nameProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideDataStoreFactory create(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new BuzzAdBenefitModule_ProvideDataStoreFactory(contextProvider, nameProvider);
  }

  public static DataStore provideDataStore(Context context, String name) {
    DataStore store = BuzzAdBenefitModule.INSTANCE.provideDataStore(context, name);
    Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
