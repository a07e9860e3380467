/*
 * Supplies the configuration block for the factory's parameterless create. It touches no field of
 * the Config it receives, and its single INSTANCE is shared by every call.
 */
package com.zenvitec.imageloader.picasso;

import com.zenvitec.imageloader.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PicassoAdapterFactory$DefaultConfig extends Lambda<Unit> implements Function1<Config, Unit> {
    public static final PicassoAdapterFactory$DefaultConfig INSTANCE = new PicassoAdapterFactory$DefaultConfig();

    public PicassoAdapterFactory$DefaultConfig() {
        // The argument 1 is the arity of the function.
        super(1);
    }

    // Leaves the default configuration unchanged.
    @Override
    public Unit invoke(Config receiver) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
