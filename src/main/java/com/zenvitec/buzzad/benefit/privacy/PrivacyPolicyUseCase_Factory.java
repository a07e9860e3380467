/*
 * Dagger factory for the privacy use case. It holds one provider for each constructor argument and
 * builds a new PrivacyPolicyUseCase from them on every get(). newInstance builds one from
 * instances the caller already has.
 */
package com.zenvitec.buzzad.benefit.privacy;

import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyUseCase_Factory implements Factory<PrivacyPolicyUseCase> {
  public final Provider<PrivacyPolicyRepository> repositoryProvider;

  public final Provider<PrivacyPolicyEventManager> managerProvider;

  public PrivacyPolicyUseCase_Factory(Provider<PrivacyPolicyRepository> repositoryProvider,
      Provider<PrivacyPolicyEventManager> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PrivacyPolicyUseCase get() {
    // Both providers are queried on each call, and this factory caches no use case, so every get()
    // returns a separate object.
    return newInstance(repositoryProvider.get(), managerProvider.get());
  }

  public static PrivacyPolicyUseCase_Factory create(
      Provider<PrivacyPolicyRepository> repositoryProvider,
      Provider<PrivacyPolicyEventManager> managerProvider) {
    return new PrivacyPolicyUseCase_Factory(repositoryProvider, managerProvider);
  }

  public static PrivacyPolicyUseCase newInstance(PrivacyPolicyRepository repository,
      PrivacyPolicyEventManager manager) {
    return new PrivacyPolicyUseCase(repository, manager);
  }
}
