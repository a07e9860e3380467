/*
 * Plain holder for the inflated spotlighted list row; SpotlightedAdsAdapter finds the nested
 * RecyclerView in it at bind time.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpotlightedViewHolder extends RecyclerView.ViewHolder {
    public SpotlightedViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
