/*
 * Scales an ImageView's color saturation by installing a ColorMatrixColorFilter; percentage 0
 * gives grayscale and 1 leaves colors unchanged.
 */
package com.zenvitec.buzzresource;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ImageViewKt {
  public static final void setImageViewSaturation(ImageView imageView, float percentage) {
    ColorMatrix colorMatrix = new ColorMatrix();
    colorMatrix.setSaturation(percentage);
    imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
  }
}
