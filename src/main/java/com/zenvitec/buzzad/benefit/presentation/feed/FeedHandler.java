/*
 * Starts loading a unit's first page as soon as it is constructed. With tab UI on, two loaders run
 * side by side, one for every revenue type but CPS and one for CPS only; otherwise one loader asks
 * for everything. Each loader gets a listener holding this handler and that loader.
 * checkLoadCompleted treats the preload as finished once both request fields are null.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.lib.BuzzLog;

import feed.listeners.FeedCpsObjectsLoadListener;
import feed.listeners.FeedNativeAdsLoadListener;

/**
 * Preloads a feed before it is shown: the ad tab's first page and, with tab UI, the shopping tab's.
 * The results go to the caches of {@link Injection}, where the feed's view models find them.
 */
public class FeedHandler {
    private static final String TAG = "FeedHandler";

    public final String unitId;
    @Nullable
    public FeedObjectsLoader feedRequest;
    @Nullable
    public AdError feedError;
    @Nullable
    public FeedObjectsLoader cpsRequest;
    @Nullable
    public AdError cpsError;

    public FeedHandler(FeedConfig feedConfig) {
        this.unitId = feedConfig.getUnitId();

        FeedObjectsLoader feedLoader = new FeedObjectsLoader(feedConfig);
        feedLoader.setOnFeedObjectsLoadedListener(new FeedNativeAdsLoadListener(this, feedLoader));
        feedRequest = feedLoader;
        // Without tab UI cpsRequest stays null, so only feedRequest has to be cleared before the
        // preload counts as done.
        if (feedConfig.isTabUiEnabled()) {
            FeedObjectsLoader cpsLoader = new FeedObjectsLoader(feedConfig);
            cpsLoader.setOnFeedObjectsLoadedListener(new FeedCpsObjectsLoadListener(this, cpsLoader));
            cpsRequest = cpsLoader;
            feedLoader.load(true, AdRevenueType.buildArrayStringExcludingType(AdRevenueType.CPS), null);
            cpsLoader.load(true, AdRevenueType.buildArrayString(new AdRevenueType[]{AdRevenueType.CPS}), null);
        } else {
            // Null revenue types ask for all of them, CPS included.
            feedLoader.load(true, null, null);
        }
    }

    /**
     * Once neither request is in flight, logs how the preload ended.
     */
    public static void checkLoadCompleted(FeedHandler handler) {
        // Errors are only logged here, never thrown; either error may be null.
        if (handler.feedRequest == null && handler.cpsRequest == null) {
            BuzzLog.Companion.d(TAG, "preload of " + handler.unitId + " done, feed error: " + handler.feedError
                    + ", cps error: " + handler.cpsError);
        }
    }
}
