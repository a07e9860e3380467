/*
 * Describes one unit's feed: the unit id, which header, ad and article adapters to build, whether
 * articles, tabs and filters are on, and fixed colour and separator choices. Builder collects the
 * settings, with defaults for the ad and article adapters, and build() copies them into an
 * immutable config. Adapters are stored as Class objects and created by reflection through their
 * no-argument constructor on every build call, so each call returns a new instance.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultAdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultCpsAdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.article.DefaultArticlesAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.error.FeedErrorViewHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder;

import java.io.Serializable;

/**
 * What a feed of one unit shows and how: the header, the row adapters and the tab and filter
 * look. Built with {@link Builder}; kept across restarts as a Serializable, so the adapters are
 * held as classes and built when needed.
 */
public class FeedConfig implements Serializable {
    private final String unitId;
    /**
     * Null means no header; buildHeaderViewAdapter then returns null.
     */
    @Nullable
    private final Class<? extends FeedHeaderViewAdapter> feedHeaderViewAdapterClass;
    private final Class<? extends AdsAdapter> adsAdapterClass;
    private final Class<? extends ArticlesAdapter> articlesAdapterClass;
    private final boolean articlesEnabled;
    private final boolean tabUiEnabled;
    private final boolean filterUiEnabled;

    /**
     * Copies the builder's fields, so later changes to the builder do not reach this config.
     */
    private FeedConfig(Builder builder) {
        this.unitId = builder.unitId;
        this.feedHeaderViewAdapterClass = builder.feedHeaderViewAdapterClass;
        this.adsAdapterClass = builder.adsAdapterClass;
        this.articlesAdapterClass = builder.articlesAdapterClass;
        this.articlesEnabled = builder.articlesEnabled;
        this.tabUiEnabled = builder.tabUiEnabled;
        this.filterUiEnabled = builder.filterUiEnabled;
    }

    public String getUnitId() {
        return unitId;
    }

    public boolean isArticlesEnabled() {
        return articlesEnabled;
    }

    public boolean isTabUiEnabled() {
        return tabUiEnabled;
    }

    public boolean isFilterUiEnabled() {
        return filterUiEnabled;
    }

    /**
     * Always true, whatever the builder was given; the same holds for the profile banner.
     */
    public boolean isAutoLoadingEnabled() {
        return true;
    }

    public boolean isProfileBannerEnabled() {
        return true;
    }

    /**
     * These colour getters return resource ids, not colour values; callers must resolve them
     * through a Context.
     */
    public int getTabSelectedColor() {
        return R.color.bz_feed_tab_selected;
    }

    public int getTabDefaultColor() {
        return R.color.bz_feed_tab_default;
    }

    public int getTabBackgroundResId() {
        return R.color.bz_feed_tab_background;
    }

    /**
     * Always null; callers must cope with a missing label array.
     */
    @Nullable
    public String[] getTabTextArray() {
        return null;
    }

    public int getFilterTextSelectedColor() {
        return R.color.bz_feed_filter_text_selected;
    }

    public int getFilterTextDefaultColor() {
        return R.color.bz_feed_filter_text_default;
    }

    public int getFilterBackgroundSelectedColor() {
        return R.color.bz_feed_filter_background_selected;
    }

    public int getFilterBackgroundDefaultColor() {
        return R.color.bz_feed_filter_background_default;
    }

    /**
     * Null means no separator colour is set; height and margin are 0 as well.
     */
    @Nullable
    public Integer getSeparatorColor() {
        return null;
    }

    public int getSeparatorHeight() {
        return 0;
    }

    public int getSeparatorHorizontalMargin() {
        return 0;
    }

    @Nullable
    public FeedHeaderViewAdapter buildHeaderViewAdapter() {
        // Each call creates a new instance, so adapters are never shared between calls.
        return feedHeaderViewAdapterClass == null ? null : newInstance(feedHeaderViewAdapterClass);
    }

    public AdsAdapter buildAdsAdapter() {
        return newInstance(adsAdapterClass);
    }

    public AdsAdapter buildCpsAdsAdapter() {
        // Not configurable: always a new DefaultCpsAdsAdapter, whatever adsAdapterClass holds.
        return new DefaultCpsAdsAdapter();
    }

    public ArticlesAdapter buildArticlesAdapter() {
        return newInstance(articlesAdapterClass);
    }

    /**
     * The toolbar FeedActivity shows above the feed.
     */
    public FeedToolbarHolder buildFeedToolbarHolder() {
        return new FeedToolbarHolder();
    }

    /**
     * Null: the tabs then show their default error view.
     */
    @Nullable
    public FeedErrorViewHolder buildFeedErrorViewHolder() {
        return null;
    }

    /**
     * Needs an accessible no-argument constructor; an abstract class, a private or missing
     * constructor, or one that throws all surface as IllegalStateException naming the class.
     */
    private static <T> T newInstance(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    public static class Builder {
        private final String unitId;
        /**
         * Defaults for the two adapters that must exist; the header class stays null unless set.
         */
        @Nullable
        private Class<? extends FeedHeaderViewAdapter> feedHeaderViewAdapterClass;
        private Class<? extends AdsAdapter> adsAdapterClass = DefaultAdsAdapter.class;
        private Class<? extends ArticlesAdapter> articlesAdapterClass = DefaultArticlesAdapter.class;
        /**
         * All three flags default to false.
         */
        private boolean articlesEnabled;
        private boolean tabUiEnabled;
        private boolean filterUiEnabled;

        /**
         * The context is not kept; only the unit id is.
         */
        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        /**
         * Passing null removes the header again.
         */
        public Builder feedHeaderViewAdapterClass(Class<? extends FeedHeaderViewAdapter> feedHeaderViewAdapterClass) {
            this.feedHeaderViewAdapterClass = feedHeaderViewAdapterClass;
            return this;
        }

        /**
         * A null class makes buildAdsAdapter throw NullPointerException rather than the
         * IllegalStateException of other failures.
         */
        public Builder adsAdapterClass(Class<? extends AdsAdapter> adsAdapterClass) {
            this.adsAdapterClass = adsAdapterClass;
            return this;
        }

        public Builder articlesAdapterClass(Class<? extends ArticlesAdapter> articlesAdapterClass) {
            this.articlesAdapterClass = articlesAdapterClass;
            return this;
        }

        public Builder articlesEnabled(boolean articlesEnabled) {
            this.articlesEnabled = articlesEnabled;
            return this;
        }

        public Builder tabUiEnabled(boolean tabUiEnabled) {
            this.tabUiEnabled = tabUiEnabled;
            return this;
        }

        public Builder filterUiEnabled(boolean filterUiEnabled) {
            this.filterUiEnabled = filterUiEnabled;
            return this;
        }

        /**
         * Nothing is checked here; a bad adapter class fails only when its build method runs.
         */
        public FeedConfig build() {
            return new FeedConfig(this);
        }
    }
}
