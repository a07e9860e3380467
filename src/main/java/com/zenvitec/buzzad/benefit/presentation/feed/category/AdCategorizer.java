/*
 * A contract with no code of its own: callers pass loaded ads to categorize, then read
 * per-category lists and counts, and report failures through onFailedToLoadAds.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.category;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.List;

/**
 * Sorts loaded ads into the categories a feed filter shows.
 */
public interface AdCategorizer {
    List<FeedCategory> categories();

    void categorize(List<? extends NativeAd> nativeAds);

    List<NativeAd> getAds(FeedCategory feedCategory);

    FeedCategory getDefaultCategory();

    int getLastLoadedAdsCount(FeedCategory feedCategory);

    void onFailedToLoadAds();
}
