package com.zenvitec.imageloader.picasso;

import com.zenvitec.imageloader.Config;

import n.p.b.l_2;
import n.p.c.g;
import n.p.c.h_2;

/**
 * A configuration block that modifies nothing, so create() with no arguments gets
 * imageLoaderConfig's defaults as they are.
 */
public final class PicassoAdapterFactory$DefaultConfig extends h_2 implements l_2<Config, n.l_2> {
    public static final PicassoAdapterFactory$DefaultConfig INSTANCE = new PicassoAdapterFactory$DefaultConfig();

    public PicassoAdapterFactory$DefaultConfig() {
        super(1);
    }

    // Leaves the default configuration unchanged.
    @Override
    public Object c(Object receiver) {
        if ((Config) receiver == null) {
            g.e("$receiver");
            throw null;
        }
        return n.l_2.a;
    }
}
