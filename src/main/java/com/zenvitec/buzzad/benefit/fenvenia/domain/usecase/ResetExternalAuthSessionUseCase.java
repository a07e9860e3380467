/*
 * Wraps the session repository: execute returns its Completable unchanged, and
 * ExternalAuthViewModel runs it first in init, so a failed reset keeps the providers from being
 * fetched.
 */
package com.zenvitec.buzzad.benefit.fenvenia.domain.usecase;

import com.zenvitec.buzzad.benefit.fenvenia.domain.repository.ExternalAuthSessionRepository;

import io.reactivex.Completable;

public final class ResetExternalAuthSessionUseCase {
    public final ExternalAuthSessionRepository repository;

    public ResetExternalAuthSessionUseCase(ExternalAuthSessionRepository repository) {
        this.repository = repository;
    }

    public final Completable execute() {
        return repository.resetSession();
    }
}
