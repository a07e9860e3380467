package app.mock.sample;

import com.zenvitec.lib.mock.builder.AdBuilder;

import n.p.b.l_2;
import n.p.c.g;

public final class AdConfigurer extends n.p.c.h_2 implements l_2<AdBuilder, n.l_2> {
    public static final AdConfigurer INSTANCE = new AdConfigurer();

    @Override
    public Object c(Object obj) {
        AdBuilder adBuilder = (AdBuilder) obj;
        if (adBuilder != null) {
            adBuilder.setName("dsl test");
            // Only landing pays in this sample: the action reward is 0 and the landing reward is
            // 1.
            adBuilder.setActionReward(0);
            adBuilder.setLandingReward(1);
            // The native creative comes from the shared NativeCreativeConfigurer.
            adBuilder.creativeNative(NativeCreativeConfigurer.INSTANCE);
            return n.l_2.a;
        }
        g.e("$receiver");
        throw null;
    }

    public AdConfigurer() {
        super(1);
    }
}
