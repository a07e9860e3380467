package app.mock.sample;

import com.zenvitec.lib.mock.builder.CreativeNativeBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared INSTANCE serves every call. It sets fixed sample text and a video id.
 */
public final class NativeCreativeConfigurer extends Lambda<Unit> implements Function1<CreativeNativeBuilder, Unit> {
    public static final NativeCreativeConfigurer INSTANCE = new NativeCreativeConfigurer();

    @Override
    public Unit invoke(CreativeNativeBuilder creativeNativeBuilder) {
        // For a null receiver this goes to Intrinsics.checkParameterIsNotNull, and the throw null after it means the method never
        // returns normally.
        if (creativeNativeBuilder != null) {
            creativeNativeBuilder.setTitle("Mock");
            creativeNativeBuilder.setDescription("Native Ad");
            creativeNativeBuilder.setVideoId("12");
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(creativeNativeBuilder, "$receiver");
        throw null;
    }

    public NativeCreativeConfigurer() {
        super(1);
    }
}
