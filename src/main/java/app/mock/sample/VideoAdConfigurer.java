package app.mock.sample;

import com.zenvitec.lib.mock.builder.AdBuilder;

import n.p.b.l_2;
import n.p.c.g;

public final class VideoAdConfigurer extends n.p.c.h_2 implements l_2<AdBuilder, n.l_2> {
    public static final VideoAdConfigurer INSTANCE = new VideoAdConfigurer();

    @Override
    public Object c(Object obj) {
        AdBuilder adBuilder = (AdBuilder) obj;
        if (adBuilder != null) {
            adBuilder.setCallToAction("Click Me");
            adBuilder.creativeVideo(VideoCreativeConfigurer.INSTANCE);
            // A new pool configurer is made on each call because it captures this particular ad
            // builder, unlike the shared singletons.
            adBuilder.creativePool(new CreativePoolConfigurer(adBuilder));
            return n.l_2.a;
        }
        g.e("$receiver");
        throw null;
    }

    public VideoAdConfigurer() {
        super(1);
    }
}
