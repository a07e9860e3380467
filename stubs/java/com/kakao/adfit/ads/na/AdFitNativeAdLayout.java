// Stand-in for the Kakao AdFit SDK (not served here): the views a native ad is bound to.
package com.kakao.adfit.ads.na;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AdFitNativeAdLayout {
    public final AdFitNativeAdView containerView;
    public final TextView titleView;
    public final AdFitMediaView mediaView;
    public final TextView bodyView;
    public final ImageView profileIconView;
    public final TextView profileNameView;

    AdFitNativeAdLayout(Builder builder) {
        this.containerView = builder.containerView;
        this.titleView = builder.titleView;
        this.mediaView = builder.mediaView;
        this.bodyView = builder.bodyView;
        this.profileIconView = builder.profileIconView;
        this.profileNameView = builder.profileNameView;
    }

    public static final class Builder {
        final AdFitNativeAdView containerView;
        TextView titleView;
        AdFitMediaView mediaView;
        TextView bodyView;
        ImageView profileIconView;
        TextView profileNameView;

        public Builder(AdFitNativeAdView containerView) {
            this.containerView = containerView;
        }

        public Builder setTitleView(TextView view) {
            this.titleView = view;
            return this;
        }

        public Builder setMediaView(AdFitMediaView view) {
            this.mediaView = view;
            return this;
        }

        public Builder setBodyView(TextView view) {
            this.bodyView = view;
            return this;
        }

        public Builder setProfileIconView(ImageView view) {
            this.profileIconView = view;
            return this;
        }

        public Builder setProfileNameView(TextView view) {
            this.profileNameView = view;
            return this;
        }

        public AdFitNativeAdLayout build() {
            return new AdFitNativeAdLayout(this);
        }
    }
}
