package com.zenvitec.imageloader.picasso;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.zenvitec.imageloader.Config;
import com.zenvitec.imageloader.ImageLoader;
import com.zenvitec.imageloader.ImageLoaderAdapter;
import com.zenvitec.imageloader.Options;

import h.g.b.a0;
import h.g.b.f0;
import h.g.b.g0;
import h.g.b.h_2;
import h.g.b.i_2;
import h.g.b.j_2;
import h.g.b.l_2;
import h.g.b.s_2;
import h.g.b.t;
import h.g.b.v;
import h.g.b.w;
import h.g.b.y;
import h.g.b.z;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import n.e;
import n.p.c.f;
import n.p.c.g;

import p.c;

/**
 * Maps the image loader interface onto one picasso instance. Per-call Options take precedence, and
 * the adapter Config fills in only what the options leave unset.
 */
public final class PicassoAdapter implements ImageLoaderAdapter {
    public static final Companion Companion = new Companion(null);
    public final Config config;
    public final w picasso;

    /**
     * Wraps a caller's bitmap processor as a transformation that runs on each decoded bitmap.
     */
    public final class BitmapTransformation implements f0 {
        public final Options.BitmapProcessor bitmapProcessor;
        public final String processorKey;

        public BitmapTransformation(Options.BitmapProcessor bitmapProcessor, String processorKey) {
            if (bitmapProcessor == null) {
                g.e("bitmapProcessor");
                throw null;
            }
            this.bitmapProcessor = bitmapProcessor;
            this.processorKey = processorKey;
        }

        /**
         * The key is the class name plus processorKey, so processors sharing a processorKey get
         * the same key. A null processorKey yields a key ending in ".null".
         */
        @Override
        public String key() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("com.zenvitec.imageloader.picasso.BitmapTransformation");
            stringBuilder.append('.');
            stringBuilder.append(this.processorKey);
            return stringBuilder.toString();
        }

        /**
         * Once the processor returns a different bitmap, the source is recycled, so the processor
         * must not keep a reference to it. Returning the same instance skips the recycle.
         */
        @Override
        public Bitmap transform(Bitmap bitmap) {
            if (bitmap == null) {
                g.e("source");
                throw null;
            }
            Bitmap process = this.bitmapProcessor.process(bitmap);
            // The source is no longer needed once the processor returned a new bitmap.
            if (!g.a(process, bitmap)) {
                bitmap.recycle();
            }
            return process;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
            this();
        }
    }

    /**
     * Both arguments are required, and a null one ends in a throw.
     */
    public PicassoAdapter(w picasso, Config config) {
        if (picasso == null) {
            g.e("picasso");
            throw null;
        }
        if (config == null) {
            g.e("config");
            throw null;
        }
        this.picasso = picasso;
        this.config = config;
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        if (imageView == null) {
            g.e("view");
            throw null;
        }
        a0 request = this.picasso.d(url == null || url.length() == 0 ? null : url);
        request.c(imageView, null);
    }

    @Override
    public void displayImage(String url, ImageView imageView, Options options) {
        if (imageView == null) {
            g.e("view");
            throw null;
        }
        if (options == null) {
            g.e("options");
            throw null;
        }
        if (url == null || url.length() == 0) {
            url = null;
        }
        a0 request;
        // Only when there is no URL and an empty-URL resource is set does the request load that
        // resource. A resource ID of zero is rejected.
        if (url == null && options.getImageOptions().getEmptyUrlImageResourceId() != null) {
            Integer emptyUrlImageResourceId = options.getImageOptions().getEmptyUrlImageResourceId();
            int resourceId = emptyUrlImageResourceId.intValue();
            if (resourceId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            request = new a0(this.picasso, null, resourceId);
        } else {
            request = this.picasso.d(url);
        }
        // An explicit option disables the cache; otherwise the adapter configuration decides.
        if (options.getCacheOptions().isMemoryCached() != null && !options.getCacheOptions().isMemoryCached().booleanValue()) {
            request.d(s_2.NO_CACHE, s_2.NO_STORE);
        } else if (!this.config.getCacheConfig().isMemoryCached()) {
            request.d(s_2.NO_CACHE, s_2.NO_STORE);
        }
        // For both caches only an explicit false option is acted on. A true option cannot
        // re-enable a cache the config turns off.
        if (options.getCacheOptions().isDiskCached() != null && !options.getCacheOptions().isDiskCached().booleanValue()) {
            request.e(t.NO_CACHE, t.NO_STORE);
        } else if (!this.config.getCacheConfig().isDiskCached()) {
            request.e(t.NO_CACHE, t.NO_STORE);
        }
        // An option priority always wins. Without one, the config priority is applied only when it
        // is not MEDIUM, so MEDIUM leaves the request's priority untouched.
        if (options.getPriority() != null) {
            switch (options.getPriority()) {
                case LOW:
                    w.e LOW = ((w.e) null).LOW;
                    request.b.a(LOW);
                    break;
                case MEDIUM:
                    w.e NORMAL = ((w.e) null).NORMAL;
                    request.b.a(NORMAL);
                    break;
                case HIGH:
                    w.e HIGH = ((w.e) null).HIGH;
                    request.b.a(HIGH);
                    break;
                default:
                    throw new e();
            }
        } else if (this.config.getPriority() != ImageLoader.Priority.MEDIUM) {
            switch (this.config.getPriority()) {
                case HIGH:
                    w.e HIGH2 = ((w.e) null).HIGH;
                    request.b.a(HIGH2);
                    break;
                case LOW:
                    w.e LOW2 = ((w.e) null).LOW;
                    request.b.a(LOW2);
                    break;
                default:
                    w.e NORMAL2 = ((w.e) null).NORMAL;
                    request.b.a(NORMAL2);
                    break;
            }
        }
        Options.BitmapProcessor bitmapProcessor = options.getImageOptions().getBitmapProcessor();
        if (bitmapProcessor != null) {
            BitmapTransformation transformation = new BitmapTransformation(bitmapProcessor, options.getImageOptions().getBitmapProcessorKey());
            z.b data = request.b;
            if (transformation.key() == null) {
                throw new IllegalArgumentException("Transformation key must not be null.");
            }
            // The list is created lazily and appended to, so transformations already on the
            // request run before this one.
            if (data.e == null) {
                data.e = new ArrayList<>(2);
            }
            data.e.add(transformation);
        }
        Integer loadingImageResourceId = options.getImageOptions().getLoadingImageResourceId();
        if (loadingImageResourceId != null) {
            int placeholderResourceId = loadingImageResourceId.intValue();
            // A placeholder is allowed only while request.d_4 is still true, and a zero resource
            // ID is rejected.
            if (!request.d_4) {
                throw new IllegalStateException("Already explicitly declared as no placeholder.");
            }
            if (placeholderResourceId == 0) {
                throw new IllegalArgumentException("Placeholder image resource invalid.");
            }
            request.e_3 = placeholderResourceId;
        }
        Integer errorImageResourceId = options.getImageOptions().getErrorImageResourceId();
        if (errorImageResourceId != null) {
            int errorResourceId = errorImageResourceId.intValue();
            // Zero is not accepted as an error image resource.
            if (errorResourceId == 0) {
                throw new IllegalArgumentException("Error image resource invalid.");
            }
            request.f = errorResourceId;
        }
        android.graphics.Bitmap.Config bitmapConfig = options.getImageOptions().getBitmapConfig();
        if (bitmapConfig != null) {
            request.b.f = bitmapConfig;
        }
        Options.ImageLoaderListener imageLoaderListener = options.getImageLoaderListener();
        if (imageLoaderListener != null) {
            // onStart fires synchronously before loading begins, so it always precedes onSuccess
            // or onError.
            imageLoaderListener.onStart();
            request.c(imageView, new PicassoAdapter$displayImage$7$1(imageLoaderListener));
            return;
        }
        request.c(imageView, null);
    }

    @Override
    public void preloadImage(String url) {
        w picasso = this.picasso;
        a0 request = picasso.d(url == null || url.length() == 0 ? null : url);
        long nanoTime = System.nanoTime();
        if (!request.c) {
            z.b data = request.b;
            // Nothing is fetched when the request has neither a URI nor a resource.
            if (data.a != null || data.b != 0) {
                if (request.b.g == null) {
                    request.b.a(((w.e) null).LOW);
                }
                z created = request.a(nanoTime);
                // The same key serves the memory-cache lookup and the queued action.
                String key = g0.d(created, new StringBuilder());
                if (s_2.a(request.g) && request.a_5.e(key) != null) {
                    if (request.a_5.n) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("from ");
                        stringBuilder.append(w.d.MEMORY);
                        g0.k("Main", "completed", created.d(), stringBuilder.toString());
                    }
                } else {
                    l_2 action = new l_2(request.a_5, created, request.g, request.h_3, request.i, key, null);
                    Handler handler = request.a_5.f.i;
                    handler.sendMessage(handler.obtainMessage(1, action));
                }
            }
        } else {
            throw new IllegalStateException("Fit cannot be used with fetch.");
        }
    }

    @Override
    public void destroy() {
        w picasso = this.picasso;
        if (picasso == null) {
            throw null;
        } else if (picasso == w.q) {
            throw new UnsupportedOperationException("Default singleton instance cannot be shutdown.");
        } else if (!picasso.o) {
            picasso.g.clear();
            picasso.c.interrupt();
            picasso.h_3.a_5.quit();
            j_2 dispatcher = picasso.f;
            ExecutorService service = dispatcher.c_3;
            // Only an executor of type y is shut down here.
            if (service instanceof y) {
                service.shutdown();
            }
            v downloader = (v) dispatcher.d;
            // The HTTP cache is closed only when downloader.c is false.
            if (!downloader.c) {
                c cache = downloader.b;
                if (cache != null) {
                    try {
                        cache.b.close();
                    } catch (IOException ignored) {
                        // Closing the cache is best effort.
                    }
                }
            }
            dispatcher.a_5.quit();
            w.p.post(new i_2(dispatcher));
            // Deferred requests are cancelled after the worker threads are stopped.
            for (h_2 deferredRequest : picasso.j.values()) {
                deferredRequest.a();
            }
            picasso.j.clear();
            picasso.o = true;
        }
    }
}
