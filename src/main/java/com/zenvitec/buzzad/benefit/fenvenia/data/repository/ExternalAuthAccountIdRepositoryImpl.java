/*
 * Passes the data source's Single through unchanged and keeps no copy of the id, so every call
 * goes to the data source.
 */
package com.zenvitec.buzzad.benefit.fenvenia.data.repository;

import com.zenvitec.buzzad.benefit.fenvenia.data.ExternalAuthAccountIdDatasource;
import com.zenvitec.buzzad.benefit.fenvenia.domain.repository.ExternalAuthAccountIdRepository;

import io.reactivex.Single;

public final class ExternalAuthAccountIdRepositoryImpl implements ExternalAuthAccountIdRepository {
    public final ExternalAuthAccountIdDatasource datasource;

    public ExternalAuthAccountIdRepositoryImpl(ExternalAuthAccountIdDatasource datasource) {
        this.datasource = datasource;
    }

    @Override
    public Single<String> getAccountId() {
        return datasource.getAccountId();
    }
}
