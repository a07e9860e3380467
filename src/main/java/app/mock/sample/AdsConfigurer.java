package app.mock.sample;

import com.zenvitec.lib.mock.builder.Ads;

import n.p.b.l_2;
import n.p.c.g;

public final class AdsConfigurer extends n.p.c.h_2 implements l_2<Ads, n.l_2> {
    public static final AdsConfigurer INSTANCE = new AdsConfigurer();

    @Override
    public Object c(Object obj) {
        Ads ads = (Ads) obj;
        if (ads != null) {
            // Adds two ads in order: a native ad, then a video ad with a creative pool.
            ads.ad(AdConfigurer.INSTANCE);
            ads.ad(VideoAdConfigurer.INSTANCE);
            return n.l_2.a;
        }
        g.e("$receiver");
        throw null;
    }

    public AdsConfigurer() {
        super(1);
    }
}
