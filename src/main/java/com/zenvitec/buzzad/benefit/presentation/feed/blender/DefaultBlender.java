/*
 * Builds FeedListItem rows by taking one ad and one article per index and carrying on with
 * whichever list is longer.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.blender;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedListItem;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Alternates ads and articles, one of each in turn, until both run out; e.g. 3 ads and 1 article
 * give ad, article, ad, ad.
 */
public class DefaultBlender implements Blender {
    @Override
    public List<FeedListItem> blend(List<NativeAd> ads, List<NativeArticle> articles) {
        List<FeedListItem> items = new ArrayList<>();
        // Loops to the longer length; e.g. 0 ads and 2 articles give two article rows, and two
        // empty lists give an empty list.
        int count = Math.max(ads.size(), articles.size());
        for (int i = 0; i < count; i++) {
            if (i < ads.size()) {
                // Each row carries either an ad or an article; its other fields are null and its
                // flag false.
                items.add(new FeedListItem(ads.get(i), null, null, false));
            }
            if (i < articles.size()) {
                items.add(new FeedListItem(null, articles.get(i), null, false));
            }
        }
        return items;
    }
}
