package com.zenvitec.buzzad.benefit.presentation.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener;

/**
 * The main image of an ad's creative.
 */
public class MediaView extends FrameLayout {
    private final ImageView imageView;
    @Nullable
    private VideoEventListener videoEventListener;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCreative(Creative creative) {
        if (creative.getImageUrl() != null) {
            BuzzAdBenefit.getInstance().getImageLoader().displayImage(creative.getImageUrl(), imageView);
        }
    }

    /**
     * Hears a video creative's playback; this view shows only the image, so it is kept for the video view.
     */
    public void setVideoEventListener(@Nullable VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }
}
