package com.zenvitec.imageloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigKt {
    private ConfigKt() {
    }

    /**
     * A default Config changed by the given block.
     */
    public static Config imageLoaderConfig(Function1<? super Config, Unit> block) {
        Config config = new Config();
        block.invoke(config);
        return config;
    }
}
