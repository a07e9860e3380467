package app.mock.sample;

import com.zenvitec.lib.mock.builder.CreativeNativeBuilder;

import n.p.b.l_2;
import n.p.c.g;

public final class SecondNativeCreativeConfigurer extends n.p.c.h_2 implements l_2<CreativeNativeBuilder, n.l_2> {
    public final CreativePoolConfigurer parent;

    public SecondNativeCreativeConfigurer(CreativePoolConfigurer parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Object c(Object obj) {
        CreativeNativeBuilder creativeNativeBuilder = (CreativeNativeBuilder) obj;
        if (creativeNativeBuilder != null) {
            // Shares the ad builder with FirstNativeCreativeConfigurer. If both apply in order,
            // the ad ends with id 1 and name native2.
            this.parent.adBuilder.setId(1);
            this.parent.adBuilder.setName("native2");
            return n.l_2.a;
        }
        g.e("$receiver");
        throw null;
    }
}
