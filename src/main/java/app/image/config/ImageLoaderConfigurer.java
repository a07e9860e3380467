package app.image.config;

import android.content.Context;

import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader;
import com.zenvitec.imageloader.Config;

import n.p.b.l_2;
import n.p.c.h_2;

/**
 * 이미지 로더의 cache, timeout, bitmap, priority 설정 작업입니다
 */
public final class ImageLoaderConfigurer extends h_2 implements l_2<Config, n.l_2> {
    public final Context context;

    @Override
    public n.l_2 c(Config imageLoaderConfig) {
        // CacheConfigurer gets this instance so it can read the context for the cache directory.
        imageLoaderConfig.cacheConfig(new CacheConfigurer(this));
        // Timeout settings need no context, so the shared instance is passed.
        imageLoaderConfig.timeoutConfig(TimeoutConfigurer.INSTANCE);
        imageLoaderConfig.setBitmapConfig(BuzzImageLoader.DEFAULT_BITMAP_CONFIG);
        imageLoaderConfig.setPriority(BuzzImageLoader.DEFAULT_PRIORITY);
        return n.l_2.a;
    }

    public ImageLoaderConfigurer(Context context) {
        super(1);
        this.context = context;
    }
}
