/*
 * Shared constants; the class is never instantiated. ARGB_8888 takes four bytes a pixel, so a 100
 * by 100 bitmap needs 40,000 bytes.
 */
package com.zenvitec.buzzad.benefit.presentation;

import android.graphics.Bitmap;

import com.zenvitec.imageloader.ImageLoader;

/**
 * The SDK's image loading defaults.
 */
public final class BuzzImageLoader {
    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public static final ImageLoader.Priority DEFAULT_PRIORITY = ImageLoader.Priority.MEDIUM;

    private BuzzImageLoader() {
    }
}
