/*
 * Returns the data source's Completable unchanged, so the caller sees completion and errors of the
 * reset exactly as the data source gives them.
 */
package com.zenvitec.buzzad.benefit.fenvenia.data.repository;

import com.zenvitec.buzzad.benefit.fenvenia.data.ExternalAuthSessionDatasource;
import com.zenvitec.buzzad.benefit.fenvenia.domain.repository.ExternalAuthSessionRepository;

import io.reactivex.Completable;

public final class ExternalAuthSessionRepositoryImpl implements ExternalAuthSessionRepository {
    public final ExternalAuthSessionDatasource datasource;

    public ExternalAuthSessionRepositoryImpl(ExternalAuthSessionDatasource datasource) {
        this.datasource = datasource;
    }

    @Override
    public Completable resetSession() {
        return datasource.resetSession();
    }
}
