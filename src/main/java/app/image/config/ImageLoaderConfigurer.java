/*
 * Fills the image loader's global Config. The cache section comes from CacheConfigurer, which
 * reads this object's context to place its disk cache directory, the timeouts come from
 * TimeoutConfigurer, and the bitmap config and priority use the loader's defaults.
 */
package app.image.config;

import android.content.Context;

import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader;
import com.zenvitec.imageloader.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 이미지 로더의 cache, timeout, bitmap, priority 설정 작업입니다
 */
public final class ImageLoaderConfigurer extends Lambda<Unit> implements Function1<Config, Unit> {
    public final Context context;

    @Override
    public Unit invoke(Config imageLoaderConfig) {
        // Passing this object gives the cache lambda access to the context it needs.
        imageLoaderConfig.cacheConfig(new CacheConfigurer(this));
        imageLoaderConfig.timeoutConfig(TimeoutConfigurer.INSTANCE);
        imageLoaderConfig.setBitmapConfig(BuzzImageLoader.DEFAULT_BITMAP_CONFIG);
        imageLoaderConfig.setPriority(BuzzImageLoader.DEFAULT_PRIORITY);
        return Unit.INSTANCE;
    }

    public ImageLoaderConfigurer(Context context) {
        super(1);
        this.context = context;
    }
}
