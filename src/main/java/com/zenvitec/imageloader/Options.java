package com.zenvitec.imageloader;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Settings of one image request; anything left null falls back to the loader's {@link Config}.
 */
public final class Options {
    private final ImageOptions imageOptions = new ImageOptions();
    private final CacheOptions cacheOptions = new CacheOptions();
    @Nullable
    private ImageLoader.Priority priority;
    @Nullable
    private ImageLoaderListener imageLoaderListener;

    public ImageOptions getImageOptions() {
        return imageOptions;
    }

    public CacheOptions getCacheOptions() {
        return cacheOptions;
    }

    @Nullable
    public ImageLoader.Priority getPriority() {
        return priority;
    }

    @Nullable
    public ImageLoaderListener getImageLoaderListener() {
        return imageLoaderListener;
    }

    public interface BitmapProcessor {
        Bitmap process(Bitmap source);
    }

    public interface ImageLoaderListener {
        void onStart();

        void onSuccess();

        void onError(Exception e);
    }

    public static final class ImageOptions {
        private Integer emptyUrlImageResourceId;
        private Integer loadingImageResourceId;
        private Integer errorImageResourceId;
        private BitmapProcessor bitmapProcessor;
        private String bitmapProcessorKey;
        private Bitmap.Config bitmapConfig;

        @Nullable
        public Integer getEmptyUrlImageResourceId() {
            return emptyUrlImageResourceId;
        }

        public void setEmptyUrlImageResourceId(Integer emptyUrlImageResourceId) {
            this.emptyUrlImageResourceId = emptyUrlImageResourceId;
        }

        @Nullable
        public Integer getLoadingImageResourceId() {
            return loadingImageResourceId;
        }

        public void setLoadingImageResourceId(Integer loadingImageResourceId) {
            this.loadingImageResourceId = loadingImageResourceId;
        }

        @Nullable
        public Integer getErrorImageResourceId() {
            return errorImageResourceId;
        }

        public void setErrorImageResourceId(Integer errorImageResourceId) {
            this.errorImageResourceId = errorImageResourceId;
        }

        @Nullable
        public BitmapProcessor getBitmapProcessor() {
            return bitmapProcessor;
        }

        public void setBitmapProcessor(BitmapProcessor bitmapProcessor) {
            this.bitmapProcessor = bitmapProcessor;
        }

        @Nullable
        public String getBitmapProcessorKey() {
            return bitmapProcessorKey;
        }

        public void setBitmapProcessorKey(String bitmapProcessorKey) {
            this.bitmapProcessorKey = bitmapProcessorKey;
        }

        @Nullable
        public Bitmap.Config getBitmapConfig() {
            return bitmapConfig;
        }
    }

    public static final class CacheOptions {
        private Boolean memoryCached;
        private Boolean diskCached;

        @Nullable
        public Boolean isMemoryCached() {
            return memoryCached;
        }

        @Nullable
        public Boolean isDiskCached() {
            return diskCached;
        }
    }
}
