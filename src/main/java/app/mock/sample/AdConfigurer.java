/*
 * Receiver lambda that fills the first mock ad with a name, an action reward of 0 and a landing
 * reward of 1. It also adds a native creative configured by NativeCreativeConfigurer;
 * AdsConfigurer applies this ad first.
 */
package app.mock.sample;

import com.zenvitec.lib.mock.builder.AdBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdConfigurer extends Lambda<Unit> implements Function1<AdBuilder, Unit> {
    public static final AdConfigurer INSTANCE = new AdConfigurer();

    @Override
    public Unit invoke(AdBuilder adBuilder) {
        if (adBuilder != null) {
            adBuilder.setName("dsl test");
            adBuilder.setActionReward(0);
            adBuilder.setLandingReward(1);
            adBuilder.creativeNative(NativeCreativeConfigurer.INSTANCE);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(adBuilder, "$receiver");
        throw null;
    }

    public AdConfigurer() {
        // Arity 1, matching the single receiver of Function1.
        super(1);
    }
}
