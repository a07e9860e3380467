package com.zenvitec.imageloader;

import android.widget.ImageView;

/**
 * Shows images from URLs through an {@link ImageLoaderAdapter}.
 */
public class ImageLoader {
    public enum Priority {
        LOW, MEDIUM, HIGH
    }

    private final ImageLoaderAdapter adapter;

    public ImageLoader(ImageLoaderAdapter adapter) {
        this.adapter = adapter;
    }

    public void displayImage(String url, ImageView imageView) {
        adapter.displayImage(url, imageView);
    }
}
