package com.zenvitec.buzzad.benefit.fenvenia.data.source.remote;

import com.zenvitec.buzzad.benefit.fenvenia.data.ExternalAuthSessionDatasource;

import n.p.c.Intrinsics;

/**
 * Remote side of session reset. It forwards to the service API and returns nothing to the caller.
 */
public final class ExternalAuthSessionRemoteDatasource implements ExternalAuthSessionDatasource {

    public final ExternalAuthServiceApi api;

    public ExternalAuthSessionRemoteDatasource(ExternalAuthServiceApi api) {
        if (api == null) {
            Intrinsics.e("api");
            throw null;
        }
        this.api = api;
    }

    @Override
    public void resetSession() {
        api.resetSession();
    }
}
