package app.mock.sample;

import com.zenvitec.lib.mock.builder.CreativeVideoBuilder;

import n.p.b.l_2;
import n.p.c.g;

public final class VideoCreativeConfigurer extends n.p.c.h_2 implements l_2<CreativeVideoBuilder, n.l_2> {
    public static final VideoCreativeConfigurer INSTANCE = new VideoCreativeConfigurer();

    @Override
    public Object c(Object obj) {
        CreativeVideoBuilder creativeVideoBuilder = (CreativeVideoBuilder) obj;
        if (creativeVideoBuilder != null) {
            // This creative-level text differs from the ad-level "Click Me" set in
            // VideoAdConfigurer, so the two stay distinguishable.
            creativeVideoBuilder.setCallToAction("Real Click Me");
            return n.l_2.a;
        }
        g.e("$receiver");
        throw null;
    }

    public VideoCreativeConfigurer() {
        super(1);
    }
}
