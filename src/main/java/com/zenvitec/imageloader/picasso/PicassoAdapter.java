/*
 * Maps the library's generic image-loading calls onto Picasso. Each display call turns a URL, or
 * an empty-URL fallback resource, into a Picasso request. It then layers the per-call Options over
 * the adapter-wide Config and hands the request to Picasso with the target ImageView. A
 * caller-supplied bitmap processor is wrapped as a Picasso Transformation, and a listener, when
 * present, is told of the start before the request is submitted. The same Picasso instance serves
 * every display and preload call and is shut down by destroy.
 */
package com.zenvitec.imageloader.picasso;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.zenvitec.imageloader.Config;
import com.zenvitec.imageloader.ImageLoader;
import com.zenvitec.imageloader.ImageLoaderAdapter;
import com.zenvitec.imageloader.Options;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PicassoAdapter implements ImageLoaderAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Consulted for cache and priority only where the per-call Options leave those settings null.
     */
    public final Config config;
    public final Picasso picasso;

    /**
     * Adapts Options.BitmapProcessor to Picasso's Transformation; Picasso folds key() into the
     * cache key of transformed images, so processors giving different output need distinct
     * processorKey values.
     */
    public final class BitmapTransformation implements Transformation {
        public final Options.BitmapProcessor bitmapProcessor;
        public final String processorKey;

        public BitmapTransformation(Options.BitmapProcessor bitmapProcessor, String processorKey) {
            if (bitmapProcessor == null) {
                Intrinsics.checkNotNullParameter(null, "bitmapProcessor");
                throw null;
            }
            this.bitmapProcessor = bitmapProcessor;
            this.processorKey = processorKey;
        }

        @Override
        public String key() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("com.zenvitec.imageloader.picasso.BitmapTransformation");
            stringBuilder.append('.');
            // A null processorKey is appended as the text "null", so every processor without a key
            // shares one cache key.
            stringBuilder.append(this.processorKey);
            return stringBuilder.toString();
        }

        @Override
        public Bitmap transform(Bitmap bitmap) {
            if (bitmap == null) {
                Intrinsics.checkNotNullParameter(null, "source");
                throw null;
            }
            Bitmap processed = this.bitmapProcessor.process(bitmap);
            // The source is no longer needed once the processor returned a new bitmap.
            if (!Intrinsics.areEqual(processed, bitmap)) {
                bitmap.recycle();
            }
            return processed;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PicassoAdapter(Picasso picasso, Config config) {
        if (picasso == null) {
            Intrinsics.checkNotNullParameter(null, "picasso");
            throw null;
        }
        if (config == null) {
            Intrinsics.checkNotNullParameter(null, "config");
            throw null;
        }
        this.picasso = picasso;
        this.config = config;
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        if (imageView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // An empty string is turned into null because Picasso rejects an empty path but accepts a
        // null one as a request with no image.
        RequestCreator request = this.picasso.load(url == null || url.length() == 0 ? null : url);
        // A null callback means no success or error notification.
        request.into(imageView, null);
    }

    @Override
    public void displayImage(String url, ImageView imageView, Options options) {
        if (imageView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (options == null) {
            Intrinsics.checkNotNullParameter(null, "options");
            throw null;
        }
        if (url == null || url.length() == 0) {
            url = null;
        }
        RequestCreator request;
        // The fallback resource is used only when the URL was null or empty; for example, a URL of
        // "" with a fallback ID set loads that resource, and a zero ID throws before any request
        // is built.
        if (url == null && options.getImageOptions().getEmptyUrlImageResourceId() != null) {
            Integer emptyUrlImageResourceId = options.getImageOptions().getEmptyUrlImageResourceId();
            int resourceId = emptyUrlImageResourceId.intValue();
            if (resourceId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            request = this.picasso.load(resourceId);
        } else {
            // The URL may still be null here when no fallback resource is configured.
            request = this.picasso.load(url);
        }
        // An explicit option disables the cache; otherwise the adapter configuration decides.
        if (options.getCacheOptions().isMemoryCached() != null && !options.getCacheOptions().isMemoryCached().booleanValue()) {
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        } else if (!this.config.getCacheConfig().isMemoryCached()) {
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }
        if (options.getCacheOptions().isDiskCached() != null && !options.getCacheOptions().isDiskCached().booleanValue()) {
            // Skips reading from and writing to the HTTP disk cache; as with memory, a per-call
            // true does not override a Config that disables disk caching.
            request.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        } else if (!this.config.getCacheConfig().isDiskCached()) {
            request.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        }
        if (options.getPriority() != null) {
            switch (options.getPriority()) {
                case LOW:
                    request.priority(Picasso.Priority.LOW);
                    break;
                case MEDIUM:
                    // The library's MEDIUM corresponds to Picasso's NORMAL.
                    request.priority(Picasso.Priority.NORMAL);
                    break;
                case HIGH:
                    request.priority(Picasso.Priority.HIGH);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else if (this.config.getPriority() != ImageLoader.Priority.MEDIUM) {
            switch (this.config.getPriority()) {
                case HIGH:
                    request.priority(Picasso.Priority.HIGH);
                    break;
                case LOW:
                    request.priority(Picasso.Priority.LOW);
                    break;
                default:
                    request.priority(Picasso.Priority.NORMAL);
                    break;
            }
        }
        Options.BitmapProcessor bitmapProcessor = options.getImageOptions().getBitmapProcessor();
        if (bitmapProcessor != null) {
            // The processor key may be null, which yields the shared "null" key suffix.
            BitmapTransformation transformation = new BitmapTransformation(bitmapProcessor, options.getImageOptions().getBitmapProcessorKey());
            // Transformations already on the request run before this one.
            request.transform(transformation);
        }
        Integer loadingImageResourceId = options.getImageOptions().getLoadingImageResourceId();
        if (loadingImageResourceId != null) {
            int placeholderResourceId = loadingImageResourceId.intValue();
            // A zero resource ID is rejected.
            request.placeholder(placeholderResourceId);
        }
        Integer errorImageResourceId = options.getImageOptions().getErrorImageResourceId();
        if (errorImageResourceId != null) {
            int errorResourceId = errorImageResourceId.intValue();
            // Shown in the view when the load fails.
            request.error(errorResourceId);
        }
        android.graphics.Bitmap.Config bitmapConfig = options.getImageOptions().getBitmapConfig();
        if (bitmapConfig != null) {
            // Overrides, for this request only, the default bitmap config the Picasso instance was
            // built with.
            request.config(bitmapConfig);
        }
        Options.ImageLoaderListener imageLoaderListener = options.getImageLoaderListener();
        if (imageLoaderListener != null) {
            // Called synchronously before the request is submitted, so it always precedes the
            // callback's result notification.
            imageLoaderListener.onStart();
            request.into(imageView, new ListenerCallback(imageLoaderListener));
            // Returning here keeps the request from being submitted a second time without the
            // callback.
            return;
        }
        request.into(imageView, null);
    }

    @Override
    public void preloadImage(String url) {
        // Fetched at LOW priority unless the request sets one; nothing is fetched without a URL.
        this.picasso.load(url == null || url.length() == 0 ? null : url).fetch();
    }

    /**
     * Shuts the instance down; the default singleton cannot be shut down.
     */
    @Override
    public void destroy() {
        this.picasso.shutdown();
    }
}
