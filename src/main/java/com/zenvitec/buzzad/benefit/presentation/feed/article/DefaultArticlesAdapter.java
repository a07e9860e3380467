/*
 * Inflates the feed article layout as a plain view and fills its title and description from the
 * article's creative, with no click or event handling.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * Binds an article into bz_view_feed_article: title and description.
 */
public class DefaultArticlesAdapter extends ArticlesAdapter<ArticlesAdapter.ArticleViewHolder> {
    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so that RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bz_view_feed_article, parent, false);
        return new ArticleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder viewHolder, @NonNull NativeArticle nativeArticle) {
        // A null creative clears both texts, so a recycled row never keeps an earlier article's
        // text.
        Creative creative = nativeArticle.getArticle().getCreative();
        // Both ids must exist in the layout; otherwise findViewById returns null and setText
        // throws.
        TextView titleView = viewHolder.itemView.findViewById(R.id.textTitle);
        TextView descriptionView = viewHolder.itemView.findViewById(R.id.textDescription);
        titleView.setText(creative != null ? creative.getTitle() : null);
        descriptionView.setText(creative != null ? creative.getDescription() : null);
    }
}
