/*
 * Supplies a fallback Config with an empty map for any error, in the form onErrorReturn expects.
 * INSTANCE is one shared, stateless object, and a null error throws.
 */
package com.zenvitec.lib.config.data;

import com.zenvitec.lib.config.domain.model.Config;

import java.util.HashMap;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyConfigOnError implements Function<Throwable, Config> {
    public static final EmptyConfigOnError INSTANCE = new EmptyConfigOnError();

    @Override
    public Config apply(Throwable error) {
        if (error == null) {
            Intrinsics.checkParameterIsNotNull(error, "it");
            throw null;
        }
        return new Config(new HashMap());
    }
}
