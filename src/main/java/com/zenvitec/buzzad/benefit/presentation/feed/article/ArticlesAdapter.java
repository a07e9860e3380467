/*
 * Base for article row adapters, shaped like AdsAdapter but without an event listener: the item
 * count and position-based binding are inert, and subclasses bind through the NativeArticle
 * overload.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.article;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;

/**
 * Builds and binds article rows for the feed list, which owns the items; binding goes through the
 * NativeArticle overload, not by position.
 */
public abstract class ArticlesAdapter<T extends ArticlesAdapter.ArticleViewHolder> extends RecyclerView.Adapter<T> {
    @Override
    public int getItemCount() {
        // Zero: this adapter holds no items itself.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Binding goes through onBindViewHolder(ArticleViewHolder, NativeArticle)
    }

    /**
     * Subclasses fill every view here; nothing else fills the row.
     */
    public abstract void onBindViewHolder(@NonNull ArticleViewHolder viewHolder, @NonNull NativeArticle nativeArticle);

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
