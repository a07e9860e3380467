package app.image.config;

import com.zenvitec.buzzad.benefit.core.utils.CustomStorageUtils;
import com.zenvitec.imageloader.Config;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 초기 이미지 로더 설정 시 내부에서 사용하는 cache 설정을 제공합니다
 * Memory cache는 사용하지 않으며, disk cache 만 사용합니다 (최대 20 Mb)
 */
public final class CacheConfigurer extends Lambda<Unit> implements Function1<Config.CacheConfig, Unit> {
    public final ImageLoaderConfigurer configurer;

    @Override
    public Unit invoke(Config.CacheConfig cache) {
        cache.setMemoryCached(false);
        cache.setDiskCached(true);

        // 20L * 1024 * 1024 = 20,971,520 bytes, computed as long.
        cache.setMaxCacheSize(20L * 1024 * 1024);
        // Images go to their own "buzzad-benefit-images" directory, using the context of the
        // owning ImageLoaderConfigurer.
        File cacheDirectory = CustomStorageUtils.getIndividualCacheDirectory(configurer.context, "buzzad-benefit-images");
        cache.setCacheDirectory(cacheDirectory);
        return Unit.INSTANCE;
    }

    public CacheConfigurer(ImageLoaderConfigurer configurer) {
        super(1);
        this.configurer = configurer;
    }
}
