package com.zenvitec.buzzad.benefit.core.ad.data.source;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import ad.response.AdResultEmitter;

/**
 * Stateless function from an AdResponse to a Single holding an AdResult. The shared
 * INSTANCE serves every call, and null input is rejected.
 */
public final class AdResponseMapper<T, R> implements Function<Object, Object> {
    public static final AdResponseMapper INSTANCE = new AdResponseMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object response) {
        AdResponse adResponse = (AdResponse) response;
        if (adResponse != null) {
            return Single.create(new AdResultEmitter<>(adResponse));
        }
        Intrinsics.checkNotNullParameter(null, "adResponse");
        throw null;
    }
}
