package app.mock.sample;

import com.zenvitec.lib.mock.builder.CreativeNativeBuilder;

import n.p.b.l_2;
import n.p.c.g;

public final class FirstNativeCreativeConfigurer extends n.p.c.h_2 implements l_2<CreativeNativeBuilder, n.l_2> {
    public final CreativePoolConfigurer parent;

    public FirstNativeCreativeConfigurer(CreativePoolConfigurer parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Object c(Object obj) {
        CreativeNativeBuilder creativeNativeBuilder = (CreativeNativeBuilder) obj;
        if (creativeNativeBuilder != null) {
            // Writes to the parent's ad builder, not to the creative it receives. That creative is
            // left unchanged.
            this.parent.adBuilder.setId(0);
            this.parent.adBuilder.setName("native1");
            return n.l_2.a;
        }
        g.e("$receiver");
        throw null;
    }
}
