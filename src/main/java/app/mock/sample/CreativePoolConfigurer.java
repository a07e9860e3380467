package app.mock.sample;

import com.zenvitec.lib.mock.builder.AdBuilder;
import com.zenvitec.lib.mock.builder.CreativePool;

import n.p.b.l_2;
import n.p.c.g;

/**
 * Holds the enclosing ad builder so nested creative configurers can overwrite ad-level fields.
 */
public final class CreativePoolConfigurer extends n.p.c.h_2 implements l_2<CreativePool, n.l_2> {
    public final AdBuilder adBuilder;

    public CreativePoolConfigurer(AdBuilder adBuilder) {
        super(1);
        this.adBuilder = adBuilder;
    }

    @Override
    public Object c(Object obj) {
        CreativePool creativePool = (CreativePool) obj;
        if (creativePool != null) {
            // The order matters because both creatives write the same ad builder fields.
            creativePool.creativeNative(new FirstNativeCreativeConfigurer(this));
            creativePool.creativeNative(new SecondNativeCreativeConfigurer(this));
            return n.l_2.a;
        }
        g.e("$receiver");
        throw null;
    }
}
