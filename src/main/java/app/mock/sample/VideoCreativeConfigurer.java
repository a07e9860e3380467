/*
 * Sets the video creative's own call to action, separate from the "Click Me" that
 * VideoAdConfigurer sets on the ad itself.
 */
package app.mock.sample;

import com.zenvitec.lib.mock.builder.CreativeVideoBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoCreativeConfigurer extends Lambda<Unit> implements Function1<CreativeVideoBuilder, Unit> {
    public static final VideoCreativeConfigurer INSTANCE = new VideoCreativeConfigurer();

    @Override
    public Unit invoke(CreativeVideoBuilder creativeVideoBuilder) {
        if (creativeVideoBuilder != null) {
            creativeVideoBuilder.setCallToAction("Real Click Me");
            return Unit.INSTANCE;
        }
        // Reached only for a null receiver: the Kotlin check throws, and the throw after it leaves
        // no path that returns without a value.
        Intrinsics.checkParameterIsNotNull(creativeVideoBuilder, "$receiver");
        throw null;
    }

    public VideoCreativeConfigurer() {
        super(1);
    }
}
