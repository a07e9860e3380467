package com.zenvitec.imageloader.picasso;

import android.content.Context;
import android.graphics.Bitmap;

import com.zenvitec.imageloader.Config;
import com.zenvitec.imageloader.ConfigKt;
import com.zenvitec.imageloader.ImageLoaderAdapter;
import com.zenvitec.imageloader.ImageLoaderAdapterFactory;

import h.g.b.d0;
import h.g.b.j_2;
import h.g.b.p_2;
import h.g.b.v;
import h.g.b.w;
import h.g.b.y;

import java.util.concurrent.TimeUnit;

import n.p.c.g;

import p.k0.c;
import p.x;

public final class PicassoAdapterFactory implements ImageLoaderAdapterFactory {
    public final Context context;

    public PicassoAdapterFactory(Context context) {
        if (context == null) {
            g.e("context");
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
            g.e("config");
            throw null;
        }
        Context context = this.context;
        if (context != null) {
            // The application context is used so the instance does not hold on to the caller's
            // context.
            Context applicationContext = context.getApplicationContext();
            Bitmap.Config bitmapConfig = config.getBitmapConfig();
            if (bitmapConfig != null) {
                x.b clientBuilder = new x.b();
                // Config timeouts are interpreted as milliseconds.
                clientBuilder.y = c.d("timeout", config.getTimeoutConfig().getConnectTimeoutLimit(), TimeUnit.MILLISECONDS);
                clientBuilder.z = c.d("timeout", config.getTimeoutConfig().getReadTimeoutLimit(), TimeUnit.MILLISECONDS);
                // The HTTP disk cache uses the configured directory and maximum size.
                clientBuilder.j = new p.c(config.getCacheConfig().getCacheDirectory(), config.getCacheConfig().getMaxCacheSize());
                clientBuilder.k = null;
                x client = new x(clientBuilder);
                v downloader = new v(client);
                p_2 memoryCache = new p_2(applicationContext);
                y service = new y();
                w.f requestTransformer = ((w.f) null).a;
                d0 stats = new d0(memoryCache);
                j_2 dispatcher = new j_2(applicationContext, service, w.p, downloader, memoryCache, stats);
                w picasso = new w(applicationContext, dispatcher, memoryCache, null, requestTransformer, null, stats, bitmapConfig, false, false);
                return create(picasso, config);
            }
            // A null bitmap config is rejected before anything is built.
            throw new IllegalArgumentException("Bitmap config must not be null.");
        }
        throw new IllegalArgumentException("Context must not be null.");
    }

    /**
     * Wraps an existing instance without copying it. Destroying the adapter shuts down that
     * instance.
     */
    public final ImageLoaderAdapter create(w picasso, Config config) {
        if (picasso == null) {
            g.e("picasso");
            throw null;
        }
        if (config == null) {
            g.e("config");
            throw null;
        }
        return new PicassoAdapter(picasso, config);
    }
}
