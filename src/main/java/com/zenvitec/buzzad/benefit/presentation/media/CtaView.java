/*
 * A frame holding one centred horizontal row: a square image followed by the text view. The
 * presenter sets the text through getCtaTextView. Drawables set with setRewardImageDrawable are
 * only stored; they appear when showRewardImage picks one by type. A type whose drawable is null
 * hides the image.
 */
package com.zenvitec.buzzad.benefit.presentation.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The call-to-action button of an ad: a reward image before the text.
 */
public class CtaView extends FrameLayout {
    /**
     * Chooses which stored drawable showRewardImage uses: Default selects the reward drawable and
     * Participated selects the participated drawable.
     */
    public enum ImageType {
        Default, Participated
    }

    private final TextView ctaTextView;
    private final ImageView rewardImageView;
    @Nullable
    private Drawable rewardDrawable;
    @Nullable
    private Drawable participatedDrawable;

    public CtaView(Context context) {
        this(context, null);
    }

    public CtaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        rewardImageView = new ImageView(context);
        ctaTextView = new TextView(context);
        // Converts 16 dp to pixels and rounds the result; for example, density 2.0 gives a 32 by
        // 32 px image and density 1.5 gives 24.
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        row.addView(rewardImageView, new LinearLayout.LayoutParams(size, size));
        row.addView(ctaTextView);
        // The row fills the frame and centres its children, so the image and text sit together in
        // the middle of the button.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public TextView getCtaTextView() {
        return ctaTextView;
    }

    public ImageView getRewardImageView() {
        return rewardImageView;
    }

    /**
     * Only stores the drawables; the image view does not change until the next showRewardImage
     * call.
     */
    public void setRewardImageDrawable(@Nullable Drawable rewardDrawable, @Nullable Drawable participatedDrawable) {
        this.rewardDrawable = rewardDrawable;
        this.participatedDrawable = participatedDrawable;
    }

    /**
     * Shows the image of the type; a type without an image hides the image.
     */
    public void showRewardImage(ImageType type) {
        Drawable drawable = type == ImageType.Participated ? participatedDrawable : rewardDrawable;
        rewardImageView.setImageDrawable(drawable);
        // A null drawable sets the view to GONE, so the text alone stays centred.
        rewardImageView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }
}
