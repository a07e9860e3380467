/*
 * Receives the result of one category's feed load and folds it into a FeedCpsViewModel. On success
 * it appends the ads to that category's list, recomputes the total reward and refreshes the shared
 * cache, and articles are ignored. On failure it logs and publishes the error. In both cases it
 * drops its category from loadingCategories and sets loading to whether another category is still
 * in flight.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsLoader;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.lib.BuzzLog;

import java.util.List;

public final class FeedCpsObjectsLoadedListener implements FeedObjectsLoader.OnFeedObjectsLoadedListener {
    public final String category;
    public final FeedCpsViewModel model;

    public FeedCpsObjectsLoadedListener(FeedCpsViewModel model, String category) {
        super();
        this.model = model;
        this.category = category;
    }

    @Override
    public void onError(AdError error) {
        BuzzLog.Companion.e("FeedAdViewModel", error);
        this.model.loadingCategories.remove(this.category);
        this.model.getLoading().setValue(!this.model.loadingCategories.isEmpty());
        // A batch size of 0 makes shouldAutoLoad's threshold fall back to adCount - 1.
        this.model.getLastLoadedItemCount().setValue(0);
        this.model.getError().setValue(error);
    }

    @Override
    public void onFeedObjectsLoaded(List<NativeAd> ads, List<NativeArticle> articles) {
        // appendAds must run first, because updateTotalReward and updateObjectsHolder both read
        // categoryItems.
        this.model.appendAds(this.category, ads);
        this.model.updateTotalReward();
        this.model.updateObjectsHolder();

        this.model.loadingCategories.remove(this.category);
        this.model.getLoading().setValue(!this.model.loadingCategories.isEmpty());
    }
}
