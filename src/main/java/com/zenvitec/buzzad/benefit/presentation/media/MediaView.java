/*
 * A frame with a centre-cropped image and, for video creatives only, a video view laid on top of
 * it. The call order matters. setCreative loads the image and creates or drops the video view.
 * setVideoEventListener stores a listener. setNativeAd then builds the presenter that drives the
 * video view. A presenter built before setCreative or before the listener is set misses the video
 * view or the listener.
 */
package com.zenvitec.buzzad.benefit.presentation.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.CreativeVideo;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.video.DefaultVideoAdPresenter;
import com.zenvitec.buzzad.benefit.presentation.video.VideoAdView;
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener;

/**
 * The media of an ad's creative: its main image, and over it the video view of a video creative.
 */
public class MediaView extends FrameLayout {
    private final ImageView imageView;
    @Nullable
    private VideoEventListener videoEventListener;
    @Nullable
    private VideoAdView videoAdView;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // CENTER_CROP fills the frame and trims whichever sides overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A video creative gets a new video view, played once the ad is bound (setNativeAd).
     */
    public void setCreative(Creative creative) {
        // A creative without an image URL leaves whatever image the view already shows.
        if (creative.getImageUrl() != null) {
            BuzzAdBenefit.getInstance().getImageLoader().displayImage(creative.getImageUrl(), imageView);
        }
        // Removes the previous creative's video view so that rebinding never stacks video views;
        // for the first creative this gets null.
        removeView(videoAdView);
        // Any creative that is not a CreativeVideo sets the field to null, so a later setNativeAd
        // builds no presenter.
        videoAdView = creative instanceof CreativeVideo ? new VideoAdView(getContext()) : null;
        if (videoAdView != null) {
            addView(videoAdView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Drives the video view of a video creative with a presenter of the bound ad; NativeAdView
     * calls it when its ad is set.
     */
    public void setNativeAd(NativeAd nativeAd) {
        if (videoAdView != null) {
            // Each call builds a new presenter with a CampaignInteractor that has no launcher.
            // Calling it twice for the same video view gives that view two presenters in turn.
            DefaultVideoAdPresenter presenter = new DefaultVideoAdPresenter(getContext(), nativeAd,
                    new CampaignInteractor(getContext(), BuzzAdBenefit.getInstance().getCore().getRequestQueue(), null));
            // Only a listener set before this call reaches the presenter; setting one later does
            // not reach a presenter that already exists.
            if (videoEventListener != null) {
                presenter.addVideoEventListener(videoEventListener);
            }
            presenter.setView(videoAdView);
        }
    }

    /**
     * Hears a video creative's playback; set before the ad is bound, it goes to the video's presenter.
     */
    public void setVideoEventListener(@Nullable VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }
}
