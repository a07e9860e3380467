/*
 * Entry point that runs a configuration block on a new ResponseRawBuilder and returns what that
 * builder's build produces, typed as a raw response wrapping an AdsResponse.
 */
package com.zenvitec.lib.mock.builder;

import com.zenvitec.lib.apiclient.feature.ad.AdsResponse;
import com.zenvitec.lib.apiclient.model.ResponseRaw;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdsResponseBuilderKt {
    public static final ResponseRaw<AdsResponse> adsResponseRaw(Function1<? super ResponseRawBuilder, Unit> block) {
        if (block != null) {
            ResponseRawBuilder builder = new ResponseRawBuilder();
            block.invoke(builder);
            return builder.build();
        }
        Intrinsics.checkParameterIsNotNull(block, "block");
        throw null;
    }

    public static final void usage() {
        // Runs the sample initializer and discards the result.
        adsResponseRaw(AdsResponseInitializer.INSTANCE);
    }
}
