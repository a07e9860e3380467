/*
 * Tells DiffUtil two ads match when their ads' ids compare equal. Contents count as unchanged
 * whenever the ids match, so an ad whose other data changes under the same id is not rebound.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

public final class NativeAdDiffCallback extends DiffUtil.ItemCallback<NativeAd> {
    @Override
    public boolean areItemsTheSame(@NonNull NativeAd oldItem, @NonNull NativeAd newItem) {
        return oldItem.getAd().getId() == newItem.getAd().getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull NativeAd oldItem, @NonNull NativeAd newItem) {
        return areItemsTheSame(oldItem, newItem);
    }
}
