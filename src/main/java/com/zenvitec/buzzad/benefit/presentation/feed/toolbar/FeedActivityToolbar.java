/*
 * Builds a toolbar view by inflating a layout into this FrameLayout and exposing its navigation,
 * menu, title and inquiry views as public fields. The constructor wires the inquiry button to an
 * InquiryClickListener built from the context and unit id, and each setter only forwards a title
 * or click listener to the matching child view.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import app.inquiry.click.InquiryClickListener;

public class FeedActivityToolbar extends FrameLayout {
    @NonNull
    public ImageView navigationImageView;
    @NonNull
    public ImageView menuImageView;
    @NonNull
    public TextView titleTextView;
    @NonNull
    public ImageView inquiryImageView;

    public FeedActivityToolbar(@NonNull Context context,
                               @Nullable String unitId) {
        super(context);
        inflate(context, R.layout.bz_view_feed_activity_toolbar, this);

        navigationImageView = findViewById(R.id.imageNavigation);
        menuImageView = findViewById(R.id.imageMenu);
        titleTextView = findViewById(R.id.textTitle);
        inquiryImageView = findViewById(R.id.inquiryButton);
        // This default inquiry handler stays in place until setOnInquiryClickListener replaces it.
        inquiryImageView.setOnClickListener(new InquiryClickListener(context, unitId));
    }

    public void setTitle(@Nullable String title) {
        titleTextView.setText(title);
    }

    public void setNavigationOnClickListener(@Nullable OnClickListener clickListener) {
        navigationImageView.setOnClickListener(clickListener);
    }

    public void setMenuOnClickListener(@Nullable OnClickListener clickListener) {
        menuImageView.setOnClickListener(clickListener);
    }

    /**
     * Overrides the InquiryClickListener installed by the constructor; passing null leaves the
     * button with no click handler at all.
     */
    public void setOnInquiryClickListener(@Nullable OnClickListener clickListener) {
        inquiryImageView.setOnClickListener(clickListener);
    }
}
