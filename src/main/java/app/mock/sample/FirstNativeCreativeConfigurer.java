/*
 * Sets the ad held by the parent pool configurer to id 0 and name "native1". The creative builder
 * passed in is only checked for null and is otherwise not used.
 */
package app.mock.sample;

import com.zenvitec.lib.mock.builder.CreativeNativeBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstNativeCreativeConfigurer extends Lambda<Unit> implements Function1<CreativeNativeBuilder, Unit> {
    /**
     * Gives access to the adBuilder captured by CreativePoolConfigurer, which is the only object
     * this lambda changes.
     */
    public final CreativePoolConfigurer parent;

    public FirstNativeCreativeConfigurer(CreativePoolConfigurer parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Unit invoke(CreativeNativeBuilder creativeNativeBuilder) {
        if (creativeNativeBuilder != null) {
            this.parent.adBuilder.setId(0);
            this.parent.adBuilder.setName("native1");
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(creativeNativeBuilder, "$receiver");
        throw null;
    }
}
