package com.zenvitec.imageloader;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Settings of an image loader: caches, network timeouts (milliseconds), bitmap format and the
 * default request priority. Built with {@link ConfigKt#imageLoaderConfig}.
 */
public final class Config {
    private final CacheConfig cacheConfig = new CacheConfig();
    private final TimeoutConfig timeoutConfig = new TimeoutConfig();
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private ImageLoader.Priority priority = ImageLoader.Priority.MEDIUM;

    public void cacheConfig(Function1<? super CacheConfig, Unit> block) {
        block.invoke(cacheConfig);
    }

    public void timeoutConfig(Function1<? super TimeoutConfig, Unit> block) {
        block.invoke(timeoutConfig);
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public TimeoutConfig getTimeoutConfig() {
        return timeoutConfig;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public void setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    public ImageLoader.Priority getPriority() {
        return priority;
    }

    public void setPriority(ImageLoader.Priority priority) {
        this.priority = priority;
    }

    public static final class CacheConfig {
        private boolean memoryCached = true;
        private boolean diskCached = true;
        private long maxCacheSize;
        private File cacheDirectory;

        public boolean isMemoryCached() {
            return memoryCached;
        }

        public void setMemoryCached(boolean memoryCached) {
            this.memoryCached = memoryCached;
        }

        public boolean isDiskCached() {
            return diskCached;
        }

        public void setDiskCached(boolean diskCached) {
            this.diskCached = diskCached;
        }

        public long getMaxCacheSize() {
            return maxCacheSize;
        }

        public void setMaxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
        }

        public File getCacheDirectory() {
            return cacheDirectory;
        }

        public void setCacheDirectory(File cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
        }
    }

    public static final class TimeoutConfig {
        private long connectTimeoutLimit;
        private long readTimeoutLimit;

        public long getConnectTimeoutLimit() {
            return connectTimeoutLimit;
        }

        public void setConnectTimeoutLimit(long connectTimeoutLimit) {
            this.connectTimeoutLimit = connectTimeoutLimit;
        }

        public long getReadTimeoutLimit() {
            return readTimeoutLimit;
        }

        public void setReadTimeoutLimit(long readTimeoutLimit) {
            this.readTimeoutLimit = readTimeoutLimit;
        }
    }
}
