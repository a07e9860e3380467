/*
 * Base for ad row adapters: subclasses create NativeAdView rows and bind them through the NativeAd
 * overload, while the position-based methods do nothing. It also carries one optional ad-event
 * listener for subclasses to attach during binding.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

/**
 * Builds and binds ad rows for the feed list, which owns the items; binding goes through the
 * NativeAd overload, not by position.
 */
public abstract class AdsAdapter<T extends AdsAdapter.NativeAdViewHolder> extends RecyclerView.Adapter<T> {
    @Nullable
    private NativeAdView.OnNativeAdEventListener onNativeAdEventListener;

    /**
     * A listener the rows bound from now on report their ad events to.
     */
    public void setOnNativeAdEventListener(@Nullable NativeAdView.OnNativeAdEventListener listener) {
        this.onNativeAdEventListener = listener;
    }

    @Nullable
    public NativeAdView.OnNativeAdEventListener getOnNativeAdEventListener() {
        return onNativeAdEventListener;
    }

    @Override
    public int getItemCount() {
        // Zero: items are not held here, so a RecyclerView using this adapter directly would show
        // no rows.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Binding goes through onBindViewHolder(NativeAdViewHolder, NativeAd)
    }

    /**
     * Subclasses must fill every view here, since the position-based bind does nothing.
     */
    public abstract void onBindViewHolder(@NonNull NativeAdViewHolder viewHolder, @NonNull NativeAd nativeAd);

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdViewHolder(@NonNull NativeAdView itemView) {
            super(itemView);
        }
    }
}
