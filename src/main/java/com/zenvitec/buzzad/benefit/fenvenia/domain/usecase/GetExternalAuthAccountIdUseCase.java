/*
 * Serves as the domain-layer entry point for reading the external-auth account id, returning
 * whatever Single the repository supplies without adding mapping, caching or error handling.
 */
package com.zenvitec.buzzad.benefit.fenvenia.domain.usecase;

import com.zenvitec.buzzad.benefit.fenvenia.domain.repository.ExternalAuthAccountIdRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Simply transfer the call to the repository.
 */
public final class GetExternalAuthAccountIdUseCase {
    public final ExternalAuthAccountIdRepository repository;

    public GetExternalAuthAccountIdUseCase(ExternalAuthAccountIdRepository repository) {
        // A null repository fails at construction, so execute never meets a null field.
        if (repository == null) {
            Intrinsics.checkNotNullParameter(null, "repository");
            throw null;
        }
        this.repository = repository;
    }

    public final Single<String> execute() {
        return repository.getAccountId();
    }
}
