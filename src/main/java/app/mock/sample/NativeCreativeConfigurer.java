package app.mock.sample;

import com.zenvitec.lib.mock.builder.CreativeNativeBuilder;

import n.p.b.l_2;
import n.p.c.g;

/**
 * Stateless, so one shared INSTANCE serves every call. It sets fixed sample text and a video id.
 */
public final class NativeCreativeConfigurer extends n.p.c.h_2 implements l_2<CreativeNativeBuilder, n.l_2> {
    public static final NativeCreativeConfigurer INSTANCE = new NativeCreativeConfigurer();

    @Override
    public Object c(Object obj) {
        CreativeNativeBuilder creativeNativeBuilder = (CreativeNativeBuilder) obj;
        // For a null receiver this goes to g.e, and the throw null after it means the method never
        // returns normally.
        if (creativeNativeBuilder != null) {
            creativeNativeBuilder.setTitle("Mock");
            creativeNativeBuilder.setDescription("Native Ad");
            creativeNativeBuilder.setVideoId("12");
            return n.l_2.a;
        }
        g.e("$receiver");
        throw null;
    }

    public NativeCreativeConfigurer() {
        super(1);
    }
}
