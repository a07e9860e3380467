/*
 * Writes id 1 and name "native2" onto the ad reached through the parent pool configurer, not onto
 * the creative it is handed. The creative builder argument serves only for the null check.
 */
package app.mock.sample;

import com.zenvitec.lib.mock.builder.CreativeNativeBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SecondNativeCreativeConfigurer extends Lambda<Unit> implements Function1<CreativeNativeBuilder, Unit> {
    /**
     * Parent pool configurer, whose adBuilder field is the target of both setter calls below.
     */
    public final CreativePoolConfigurer parent;

    public SecondNativeCreativeConfigurer(CreativePoolConfigurer parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Unit invoke(CreativeNativeBuilder creativeNativeBuilder) {
        if (creativeNativeBuilder != null) {
            this.parent.adBuilder.setId(1);
            this.parent.adBuilder.setName("native2");
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(creativeNativeBuilder, "$receiver");
        throw null;
    }
}
