/*
 * Base adapter for SDK-rendered ads: subclasses bind through the NativeAd overload, while the
 * position-based bind does nothing and the item count is zero unless overridden.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public abstract class SdkAdsAdapter<T extends SdkAdsAdapter.NativeAdViewHolder> extends RecyclerView.Adapter<T> {

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    @Deprecated
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Binding goes through onBindViewHolder(NativeAdViewHolder, NativeAd)
    }

    public abstract void onBindViewHolder(@NonNull NativeAdViewHolder viewHolder, @NonNull NativeAd nativeAd);

    /**
     * Looks up the renderer for an ad through the FeedSdkAdsLoader singleton.
     */
    public SdkRenderer getSdkRendererFromNativeAd(@NonNull NativeAd nativeAd) {
        return FeedSdkAdsLoader.getInstance().getSdkRenderer(nativeAd);
    }

    /**
     * The constructor's parameter type requires every holder to wrap a NativeAdView.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdViewHolder(@NonNull NativeAdView itemView) {
            super(itemView);
        }
    }
}
