/*
 * Takes both lists and returns one ordered list of feed rows; each implementation decides the
 * order.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.blender;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedListItem;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.List;

/**
 * Merges a page of ads and a page of articles into the rows of the feed list.
 */
public interface Blender {
    List<FeedListItem> blend(List<NativeAd> ads, List<NativeArticle> articles);
}
