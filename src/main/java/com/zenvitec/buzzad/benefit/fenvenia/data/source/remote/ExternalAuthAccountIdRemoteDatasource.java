package com.zenvitec.buzzad.benefit.fenvenia.data.source.remote;

import com.zenvitec.buzzad.benefit.fenvenia.data.ExternalAuthAccountIdDatasource;

import l.b.Single;

import n.p.c.Intrinsics;

/**
 * Remote source for the external-auth account id. Each call goes straight to the service API, with
 * no caching in between.
 */
public final class ExternalAuthAccountIdRemoteDatasource implements ExternalAuthAccountIdDatasource {
    public final ExternalAuthServiceApi api;

    public ExternalAuthAccountIdRemoteDatasource(ExternalAuthServiceApi api) {
        if (api == null) {
            Intrinsics.e("api");
            throw null;
        }
        this.api = api;
    }

    @Override
    public Single<String> getAccountId() {
        return api.getAccountId();
    }
}
