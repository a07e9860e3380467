/*
 * Builds PicassoAdapter instances. The parameterless create builds a default Config and forwards
 * it. create(Config) builds an OkHttp client with the Config's timeouts and disk cache, wraps it
 * in a downloader, and builds a new Picasso with the Config's bitmap config. It then delegates to
 * create(Picasso, Config), which callers can also use directly with their own Picasso. Each
 * create(Config) call produces a separate Picasso and OkHttp client.
 */
package com.zenvitec.imageloader.picasso;

import android.content.Context;
import android.graphics.Bitmap;

import com.zenvitec.imageloader.Config;
import com.zenvitec.imageloader.ConfigKt;
import com.zenvitec.imageloader.ImageLoaderAdapter;
import com.zenvitec.imageloader.ImageLoaderAdapterFactory;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class PicassoAdapterFactory implements ImageLoaderAdapterFactory {
    public final Context context;

    public PicassoAdapterFactory(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
    }

    @Override
    public ImageLoaderAdapter create() {
        return create(ConfigKt.imageLoaderConfig(PicassoAdapterFactory$DefaultConfig.INSTANCE));
    }

    @Override
    public ImageLoaderAdapter create(Config config) {
        if (config == null) {
            Intrinsics.checkNotNullParameter(null, "config");
            throw null;
        }
        Context context = this.context;
        if (context != null) {
            // Picasso keeps the context for the life of the instance, so the application context
            // is passed instead of a possibly shorter-lived one.
            Context applicationContext = context.getApplicationContext();
            Bitmap.Config bitmapConfig = config.getBitmapConfig();
            if (bitmapConfig != null) {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // Timeouts are read as milliseconds; OkHttp treats zero as no timeout.
                clientBuilder.connectTimeout(config.getTimeoutConfig().getConnectTimeoutLimit(), TimeUnit.MILLISECONDS);
                clientBuilder.readTimeout(config.getTimeoutConfig().getReadTimeoutLimit(), TimeUnit.MILLISECONDS);
                // The HTTP cache lives in the configured directory and is capped at the configured
                // size in bytes.
                clientBuilder.cache(new Cache(config.getCacheConfig().getCacheDirectory(), config.getCacheConfig().getMaxCacheSize()));
                OkHttpClient client = clientBuilder.build();
                OkHttp3Downloader downloader = new OkHttp3Downloader(client);
                Picasso picasso = new Picasso.Builder(applicationContext).downloader(downloader).defaultBitmapConfig(bitmapConfig).build();
                return create(picasso, config);
            }
            // A null bitmap config is rejected before any client or Picasso instance is created.
            throw new IllegalArgumentException("Bitmap config must not be null.");
        }
        throw new IllegalArgumentException("Context must not be null.");
    }

    /**
     * The returned adapter's destroy shuts down this Picasso, so a Picasso instance passed in here
     * is shut down along with the adapter.
     */
    public final ImageLoaderAdapter create(Picasso picasso, Config config) {
        if (picasso == null) {
            Intrinsics.checkNotNullParameter(null, "picasso");
            throw null;
        }
        if (config == null) {
            Intrinsics.checkNotNullParameter(null, "config");
            throw null;
        }
        return new PicassoAdapter(picasso, config);
    }
}
