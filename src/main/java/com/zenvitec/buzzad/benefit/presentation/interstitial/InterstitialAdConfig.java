/*
 * An immutable set of values, filled in through the nested Builder and copied field by field when
 * build is called. Getters return exactly what was set. Colour lists and drawables that were never
 * set stay null, and unset ids stay -1. Because only references are copied, a config shares its
 * ColorStateList and Drawable objects with the builder that made it and with anything else that
 * holds them.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * How the interstitial's ad pages look: CTA colours and reward images, and the text colour
 * (a colour resource id; -1 for none, as for the image ids).
 */
public final class InterstitialAdConfig {
    private final ColorStateList ctaViewColorStateList;
    private final ColorStateList ctaViewTextColorStateList;
    private final Drawable ctaRewardDrawable;
    private final Drawable ctaParticipatedDrawable;
    private final int ctaRewardDrawableId;
    private final int ctaParticipatedDrawableId;
    private final int textColor;

    /**
     * Package-private, so code outside this package can only get an instance through
     * Builder.build.
     */
    InterstitialAdConfig(Builder builder) {
        this.ctaViewColorStateList = builder.ctaViewColorStateList;
        this.ctaViewTextColorStateList = builder.ctaViewTextColorStateList;
        this.ctaRewardDrawable = builder.ctaRewardDrawable;
        this.ctaParticipatedDrawable = builder.ctaParticipatedDrawable;
        this.ctaRewardDrawableId = builder.ctaRewardDrawableId;
        this.ctaParticipatedDrawableId = builder.ctaParticipatedDrawableId;
        this.textColor = builder.textColor;
    }

    public ColorStateList getCtaViewColorStateList() {
        return ctaViewColorStateList;
    }

    public ColorStateList getCtaViewTextColorStateList() {
        return ctaViewTextColorStateList;
    }

    public Drawable getCtaRewardDrawable() {
        return ctaRewardDrawable;
    }

    public Drawable getCtaParticipatedDrawable() {
        return ctaParticipatedDrawable;
    }

    public int getCtaRewardDrawableId() {
        return ctaRewardDrawableId;
    }

    public int getCtaParticipatedDrawableId() {
        return ctaParticipatedDrawableId;
    }

    public int getTextColor() {
        return textColor;
    }

    public static final class Builder {
        ColorStateList ctaViewColorStateList;
        ColorStateList ctaViewTextColorStateList;
        Drawable ctaRewardDrawable;
        Drawable ctaParticipatedDrawable;
        /**
         * -1 is the default that marks a drawable id as not set; a caller that never sets one
         * reads back -1.
         */
        int ctaRewardDrawableId = -1;
        int ctaParticipatedDrawableId = -1;
        /**
         * Holds a colour resource id passed to textColor, not a packed colour value, and uses the
         * same -1 default for "not set".
         */
        int textColor = -1;

        /**
         * Every setter returns the same builder so calls can be chained; calling a setter again
         * overwrites the earlier value.
         */
        public Builder ctaViewColorStateList(ColorStateList colorStateList) {
            this.ctaViewColorStateList = colorStateList;
            return this;
        }

        public Builder ctaViewTextColorStateList(ColorStateList colorStateList) {
            this.ctaViewTextColorStateList = colorStateList;
            return this;
        }

        public Builder ctaRewardDrawable(Drawable drawable) {
            this.ctaRewardDrawable = drawable;
            return this;
        }

        public Builder ctaParticipatedDrawable(Drawable drawable) {
            this.ctaParticipatedDrawable = drawable;
            return this;
        }

        public Builder ctaRewardDrawableId(int drawableId) {
            this.ctaRewardDrawableId = drawableId;
            return this;
        }

        public Builder ctaParticipatedDrawableId(int drawableId) {
            this.ctaParticipatedDrawableId = drawableId;
            return this;
        }

        public Builder textColor(int colorResId) {
            this.textColor = colorResId;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current fields. Changing the builder
         * afterwards does not affect configs already built, but their drawables and colour lists
         * are still the same shared objects.
         */
        public InterstitialAdConfig build() {
            return new InterstitialAdConfig(this);
        }
    }
}
