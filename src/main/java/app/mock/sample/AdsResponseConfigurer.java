package app.mock.sample;

import com.zenvitec.lib.mock.builder.AdsResponseBuilder;

import n.p.b.l_2;
import n.p.c.g;

/**
 * Top-level sample response: the ads from AdsConfigurer plus a fixed paging key, so every call
 * builds the same mock response.
 */
public final class AdsResponseConfigurer extends n.p.c.h_2 implements l_2<AdsResponseBuilder, n.l_2> {
    public static final AdsResponseConfigurer INSTANCE = new AdsResponseConfigurer();

    @Override
    public Object c(Object obj) {
        AdsResponseBuilder adsResponseBuilder = (AdsResponseBuilder) obj;
        if (adsResponseBuilder != null) {
            adsResponseBuilder.ads(AdsConfigurer.INSTANCE);
            adsResponseBuilder.setPagingKey("pagingKey");
            return n.l_2.a;
        }
        g.e("$receiver");
        throw null;
    }

    public AdsResponseConfigurer() {
        super(1);
    }
}
