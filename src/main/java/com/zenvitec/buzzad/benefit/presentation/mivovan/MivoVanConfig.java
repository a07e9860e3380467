/*
 * Carries the optional customization for the bridge point screen: two texts and four drawable
 * resource ids, any of which may be null. The values can be set through the public constructors,
 * the setters or the nested Builder, and the config is then placed in Intent extras for
 * MivoVanActivity to read. The activity applies each non-null value to its view and keeps its own
 * default for each null one.
 */
package com.zenvitec.buzzad.benefit.presentation.mivovan;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable so it can travel in Intent extras under MivoVanActivity.EXTRA_CONFIG. Every
 * field may be null, and null leaves the activity's default in place.
 */
public final class MivoVanConfig implements Serializable {
    public String title;

    public String description;

    /**
     * Drawable resource id shown in the screen's top image.
     */
    public Integer topImage;

    /**
     * Reward icon for the wildcard state, used when the view is neither activated nor selected.
     */
    public Integer rewardIcon;

    /**
     * Reward icon for the selected state.
     */
    public Integer highlightedRewardIcon;

    /**
     * Reward icon for the activated state; it wins when a view is both activated and selected.
     */
    public Integer appCurrencyIcon;

    public MivoVanConfig(String title,
                             String description,
                             Integer topImage,
                             Integer rewardIcon,
                             Integer highlightedRewardIcon,
                             Integer appCurrencyIcon) {
        this.title = title;
        this.description = description;
        this.topImage = topImage;
        this.rewardIcon = rewardIcon;
        this.highlightedRewardIcon = highlightedRewardIcon;
        this.appCurrencyIcon = appCurrencyIcon;
    }

    /**
     * The marker parameter is ignored and only makes this signature distinct; Builder.build calls
     * it with null.
     */
    public MivoVanConfig(String title,
                             String description,
                             Integer topImage,
                             Integer rewardIcon,
                             Integer highlightedRewardIcon,
                             Integer appCurrencyIcon,
                             DefaultConstructorMarker marker) {
        this(title, description, topImage, rewardIcon, highlightedRewardIcon, appCurrencyIcon);
    }

    public final Integer getAppCurrencyIcon() {
        return appCurrencyIcon;
    }

    public final String getDescription() {
        return description;
    }

    public final Integer getHighlightedRewardIcon() {
        return highlightedRewardIcon;
    }

    public final Integer getRewardIcon() {
        return rewardIcon;
    }

    public final String getTitle() {
        return title;
    }

    public final Integer getTopImage() {
        return topImage;
    }

    /**
     * Unlike the Builder, the setters accept null, which returns a field to the activity's
     * default.
     */
    public final void setAppCurrencyIcon(Integer resource) {
        appCurrencyIcon = resource;
    }

    public final void setDescription(String text) {
        description = text;
    }

    public final void setHighlightedRewardIcon(Integer resource) {
        highlightedRewardIcon = resource;
    }

    public final void setRewardIcon(Integer resource) {
        rewardIcon = resource;
    }

    public final void setTitle(String text) {
        title = text;
    }

    public final void setTopImage(Integer resource) {
        topImage = resource;
    }


    /**
     * Fields not set on the Builder stay null in the built config. For example, new
     * Builder().title("Points").build() leaves the description null, so the activity keeps its
     * layout text and getDescriptionString falls back to the string resource.
     */
    public static final class Builder {

        public String title;
        public String description;
        public Integer topImage;
        public Integer rewardIcon;
        public Integer highlightedRewardIcon;
        public Integer appCurrencyIcon;

        public Builder() {
        }

        /**
         * The int is boxed, so a set icon can never be null; only an unset slot stays null.
         */
        public final Builder appCurrencyIcon(int resource) {
            this.appCurrencyIcon = resource;
            return this;
        }

        /**
         * Copies the current values into a new config on each call. Strings and Integers are
         * immutable, so later Builder changes do not alter configs already built.
         */
        public final MivoVanConfig build() {
            return new MivoVanConfig(
                    this.title,
                    this.description,
                    this.topImage,
                    this.rewardIcon,
                    this.highlightedRewardIcon,
                    this.appCurrencyIcon,
                    null);
        }

        public final Builder description(String description) {
            // A null description fails here; leaving the field null is only possible by not
            // calling this method.
            if (description == null) {
                Intrinsics.checkNotNullParameter(null, "description");
                throw null;
            }
            this.description = description;
            return this;
        }

        public final Builder highlightedRewardIcon(int resource) {
            highlightedRewardIcon = resource;
            return this;
        }

        public final Builder rewardIcon(int resource) {
            rewardIcon = resource;
            return this;
        }

        public final Builder title(String title) {
            // Rejects null in the same way as description.
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            this.title = title;
            return this;
        }

        public final Builder topImage(int resource) {
            this.topImage = resource;
            return this;
        }
    }
}
