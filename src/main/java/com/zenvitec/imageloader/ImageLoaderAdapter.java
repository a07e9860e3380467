package com.zenvitec.imageloader;

import android.widget.ImageView;

/**
 * An image library behind the image loader.
 */
public interface ImageLoaderAdapter {
    void displayImage(String url, ImageView imageView);

    void displayImage(String url, ImageView imageView, Options options);

    void preloadImage(String url);

    void destroy();
}
