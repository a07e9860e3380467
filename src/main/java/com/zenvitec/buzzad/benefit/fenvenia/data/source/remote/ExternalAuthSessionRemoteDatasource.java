/*
 * Hands the session reset straight to the api it is given and returns the api's Completable
 * unchanged, so errors and timing come entirely from that call.
 */
package com.zenvitec.buzzad.benefit.fenvenia.data.source.remote;

import com.zenvitec.buzzad.benefit.fenvenia.data.ExternalAuthSessionDatasource;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Remote side of session reset. It forwards to the service API.
 */
public final class ExternalAuthSessionRemoteDatasource implements ExternalAuthSessionDatasource {

    public final ExternalAuthServiceApi api;

    public ExternalAuthSessionRemoteDatasource(ExternalAuthServiceApi api) {
        // A null api fails here, so resetSession never runs against a null field.
        if (api == null) {
            Intrinsics.checkNotNullParameter(null, "api");
            throw null;
        }
        this.api = api;
    }

    @Override
    public Completable resetSession() {
        return api.resetSession();
    }
}
