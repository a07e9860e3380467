/*
 * Builds a mock ads response by filling its ad list through AdsConfigurer and setting a paging
 * key. It is the top of the chain that reaches both ad configurers and their creative configurers.
 */
package app.mock.sample;

import com.zenvitec.lib.mock.builder.AdsResponseBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdsResponseConfigurer extends Lambda<Unit> implements Function1<AdsResponseBuilder, Unit> {
    public static final AdsResponseConfigurer INSTANCE = new AdsResponseConfigurer();

    @Override
    public Unit invoke(AdsResponseBuilder adsResponseBuilder) {
        if (adsResponseBuilder != null) {
            adsResponseBuilder.ads(AdsConfigurer.INSTANCE);
            adsResponseBuilder.setPagingKey("pagingKey");
            return Unit.INSTANCE;
        }
        // checkParameterIsNotNull throws for the null receiver, so the throw after it exists only
        // to end the method without a return value.
        Intrinsics.checkParameterIsNotNull(adsResponseBuilder, "$receiver");
        throw null;
    }

    public AdsResponseConfigurer() {
        super(1);
    }
}
