/*
 * Process-wide singleton. Articles are added as they are shown and drop out on their own once
 * nothing else holds them; iterateArticles finds them by article id.
 */
package com.zenvitec.buzzad.benefit.presentation.article;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Every native article on show, held weakly, so that a reward reaches each copy of an article.
 */
public final class NativeArticlePool {
    public interface Action {
        void onItem(NativeArticle nativeArticle);
    }

    private static final NativeArticlePool INSTANCE = new NativeArticlePool();

    /**
     * The WeakHashMap-backed set compares by identity here, since NativeArticle keeps Object's
     * equals.
     */
    private final Set<NativeArticle> articles = Collections.newSetFromMap(new WeakHashMap<>());

    public static NativeArticlePool getInstance() {
        return INSTANCE;
    }

    public synchronized void add(NativeArticle nativeArticle) {
        articles.add(nativeArticle);
    }

    /**
     * Runs the action on each pooled article of the given id.
     */
    public void iterateArticles(long articleId, Action action) {
        ArrayList<NativeArticle> copies;
        synchronized (this) {
            // The copy is taken under the lock and the actions run outside it, so an action may
            // add to the pool mid-loop; two rows showing article 42 both get the action.
            copies = new ArrayList<>(articles);
        }
        for (NativeArticle nativeArticle : copies) {
            if (nativeArticle.getArticle().getId() == articleId) {
                action.onItem(nativeArticle);
            }
        }
    }
}
