package com.zenvitec.buzzad.benefit.core.ad.data.source;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResponse;

import l.b.Single;
import l.b.b0.Function;

import n.p.c.Intrinsics;

import sdk.core.ad.data.remote.response.model.result.AdResponseResult;

/**
 * Stateless function from an AdResponse to a Single holding an AdResponseResult. The shared
 * INSTANCE serves every call, and null input is rejected.
 */
public final class AdResponseMapper<T, R> implements Function {
    public static final AdResponseMapper INSTANCE = new AdResponseMapper<>();

    @Override // l.b.b0.Function
    public Object apply(Object o) {
        AdResponse adResponse = (AdResponse) o;
        if (adResponse != null) {
            return Single.c(new AdResponseResult<>(adResponse));
        }
        Intrinsics.e("adResponse");
        throw null;
    }
}
