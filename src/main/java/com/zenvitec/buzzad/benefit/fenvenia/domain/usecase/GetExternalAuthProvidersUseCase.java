/*
 * Wraps the provider repository for the view model: execute returns the repository's Single as it
 * is, adding no scheduling, caching or error handling, and ExternalAuthViewModel chains it after
 * the session reset.
 */
package com.zenvitec.buzzad.benefit.fenvenia.domain.usecase;

import com.zenvitec.buzzad.benefit.fenvenia.domain.model.AuthProvider;
import com.zenvitec.buzzad.benefit.fenvenia.domain.repository.ExternalAuthProviderRepository;

import java.util.List;

import io.reactivex.Single;

public final class GetExternalAuthProvidersUseCase {
    public final ExternalAuthProviderRepository repository;

    public GetExternalAuthProvidersUseCase(ExternalAuthProviderRepository repository) {
        this.repository = repository;
    }

    public final Single<List<AuthProvider>> execute() {
        return repository.getAuthProviders();
    }
}
