/*
 * Supplies the external-auth account id from the remote service API, reducing each API response to
 * its String through a PropertyMapper built on AccountIdAccessor.INSTANCE.
 */
package com.zenvitec.buzzad.benefit.fenvenia.data.source.remote;

import com.zenvitec.buzzad.benefit.fenvenia.data.ExternalAuthAccountIdDatasource;

import app.fenvenia.interceptor.AccountIdAccessor;
import app.fenvenia.interceptor.PropertyMapper;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalAuthAccountIdRemoteDatasource implements ExternalAuthAccountIdDatasource {
    public final ExternalAuthServiceApi api;

    public ExternalAuthAccountIdRemoteDatasource(ExternalAuthServiceApi api) {
        // A null api fails here, so the field is never null once the constructor returns.
        if (api == null) {
            Intrinsics.checkNotNullParameter(null, "api");
            throw null;
        }
        this.api = api;
    }

    @Override
    public Single<String> getAccountId() {
        // The mapping is only attached to the api's Single, so nothing runs until a caller
        // subscribes to the result.
        return api.getAccountId().map(new PropertyMapper(AccountIdAccessor.INSTANCE));
    }
}
