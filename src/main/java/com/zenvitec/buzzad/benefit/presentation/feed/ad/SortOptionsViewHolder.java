/*
 * Plain holder for the sort options row that AdSortingAdapter inflates; the row's views are looked
 * up at bind time.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SortOptionsViewHolder extends RecyclerView.ViewHolder {
    public SortOptionsViewHolder(@NonNull View view) {
        super(view);
    }
}
