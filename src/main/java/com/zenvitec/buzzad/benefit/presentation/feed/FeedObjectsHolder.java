/*
 * Maps each unit id to a FeedObjects snapshot: a loader plus the ads and articles it has produced.
 * Writers replace a unit's whole entry, readers get that entry or null, and remove drops it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, per unit id, the ads and articles loaded so far and the loader that continues from them,
 * so that a feed opened later starts from what a {@link FeedHandler} or an earlier feed loaded.
 */
public class FeedObjectsHolder {
    /**
     * Guarded by this object's monitor; every access is synchronized.
     */
    private final Map<String, FeedObjects> objects = new HashMap<>();

    @Nullable
    public synchronized FeedObjects get(String unitId) {
        return objects.get(unitId);
    }

    public synchronized void update(String unitId, FeedObjectsLoader loader, Collection<NativeAd> ads,
                                    @Nullable Collection<NativeArticle> articles) {
        // Replaces any earlier entry for the unit; the collections are stored as passed, not
        // copied, so later changes the caller makes to them show here.
        objects.put(unitId, new FeedObjects(loader, ads, articles));
    }

    public synchronized void remove(String unitId) {
        objects.remove(unitId);
    }

    /**
     * Immutable holder; the loader inside keeps its paging state, so a reader can continue from
     * the next page.
     */
    public static class FeedObjects {
        private final FeedObjectsLoader feedObjectsLoader;
        private final Collection<NativeAd> ads;
        @Nullable
        private final Collection<NativeArticle> articles;

        FeedObjects(FeedObjectsLoader feedObjectsLoader, Collection<NativeAd> ads, @Nullable Collection<NativeArticle> articles) {
            this.feedObjectsLoader = feedObjectsLoader;
            this.ads = ads;
            this.articles = articles;
        }

        public FeedObjectsLoader getFeedObjectsLoader() {
            return feedObjectsLoader;
        }

        public Collection<NativeAd> getAds() {
            return ads;
        }

        @Nullable
        public Collection<NativeArticle> getArticles() {
            return articles;
        }
    }
}
