/*
 * An ImageView that exposes a bitmap processor an image loader can apply: it cuts the largest
 * centred region of the source that has the view's own width-to-height ratio. CropImageLoader only
 * holds a reference to the view whose shape is used.
 */
package com.zenvitec.buzzad.benefit.presentation.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zenvitec.imageloader.Options;

/**
 * An ad's image, cropped about its centre to the view's aspect ratio when it loads.
 */
public class MediaImageView extends ImageView {
    public final Options.BitmapProcessor processor = source -> {
        int width = getWidth();
        int height = getHeight();
        // Before layout the view's size is 0, and the processor returns the source uncropped
        // rather than dividing by zero.
        if (width == 0 || height == 0) {
            return source;
        }
        // Example: a 1000x500 source in a 300x300 view gives cropWidth min(1000, 500) = 500 and
        // cropHeight min(500, 1000) = 500, taken from x = 250, y = 0. The integer division rounds
        // toward zero.
        int cropWidth = Math.min(source.getWidth(), source.getHeight() * width / height);
        int cropHeight = Math.min(source.getHeight(), source.getWidth() * height / width);
        return Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2, (source.getHeight() - cropHeight) / 2,
                cropWidth, cropHeight);
    };

    public MediaImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads images cropped to the shape of one MediaImageView.
     */
    public static class CropImageLoader {
        public final MediaImageView cropSource;

        public CropImageLoader(MediaImageView cropSource) {
            this.cropSource = cropSource;
        }
    }
}
