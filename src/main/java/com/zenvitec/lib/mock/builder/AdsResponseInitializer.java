/*
 * Stateless singleton function usable as the block for adsResponseRaw. Given a ResponseRawBuilder,
 * it passes AdsResponseConfigurer.INSTANCE to the builder's adsResponse method and returns Unit.
 */
package com.zenvitec.lib.mock.builder;

import app.mock.sample.AdsResponseConfigurer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdsResponseInitializer extends Lambda<Unit> implements Function1<ResponseRawBuilder, Unit> {
    public static final AdsResponseInitializer INSTANCE = new AdsResponseInitializer();

    public AdsResponseInitializer() {
        // 1 is the function's arity, matching its single builder parameter.
        super(1);
    }

    @Override
    public Unit invoke(ResponseRawBuilder builder) {
        if (builder != null) {
            builder.adsResponse(AdsResponseConfigurer.INSTANCE);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        throw null;
    }
}
