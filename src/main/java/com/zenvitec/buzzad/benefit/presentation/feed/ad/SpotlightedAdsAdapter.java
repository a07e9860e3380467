/*
 * Shows a horizontally scrolling spotlight of ads as one row of an outer list. The outer adapter
 * has at most one item, and its nested RecyclerView uses wrapperAdapter. wrapperAdapter is a
 * ListAdapter that diffs the submitted ads and delegates view creation and binding to adsAdapter.
 * After each outer bind, the LayoutChangeListener made in onCreateViewHolder waits for the nested
 * list's first layout change and then passes the bound position to refresher.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

import java.util.List;

public final class SpotlightedAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    public final AdsAdapter<?> adsAdapter;

    @NonNull
    public final UiRefresher refresher;

    /**
     * Outer position waiting for a refresh; set on bind and cleared by LayoutChangeListener after
     * it calls refresher.
     */
    @Nullable
    public Integer pendingPosition;

    /**
     * Created in each onCreateViewHolder call and nulled by the listener after it fires. A rebind
     * of the same holder then attaches nothing, and pendingPosition stays set until a new listener
     * fires.
     */
    @Nullable
    public View.OnLayoutChangeListener layoutChangeListener;

    @NonNull
    public final WrapperListAdapter wrapperAdapter;

    public interface UiRefresher {
        /**
         * Notifies that the item at <code>position</code> needs to be refreshed because
         * the layout of the spotlighted list has changed.
         */
        void onUiRefreshNeeded(int position);
    }

    public SpotlightedAdsAdapter(@NonNull final AdsAdapter<?> adsAdapter,
                                 @NonNull final UiRefresher refresher) {
        this.adsAdapter = adsAdapter;
        this.refresher = refresher;

        this.wrapperAdapter = new WrapperListAdapter();
    }

    public final class WrapperListAdapter extends ListAdapter<NativeAd, AdsAdapter.NativeAdViewHolder> {
        WrapperListAdapter() {
            super(new NativeAdDiffCallback());
        }

        @NonNull
        @Override
        public AdsAdapter.NativeAdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // adsAdapter is typed with a wildcard, so its holder has to be cast to the concrete
            // holder type this ListAdapter declares.
            AdsAdapter.NativeAdViewHolder viewHolder = (AdsAdapter.NativeAdViewHolder) adsAdapter.onCreateViewHolder(parent, viewType);
            View itemView = viewHolder.itemView;
            // Force the width of the spotlighted view
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Each item takes 90% of the nested list's width, e.g. 972 px inside a 1080 px parent.
            layoutParams.width = (int) (parent.getWidth() * 0.9);
            itemView.setLayoutParams(layoutParams);
            itemView.requestLayout();

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull AdsAdapter.NativeAdViewHolder holder, int position) {
            // Binds through adsAdapter's NativeAd overload with the ad at this position in the
            // submitted list.
            adsAdapter.onBindViewHolder(holder, getItem(position));
        }

        public void setOnNativeAdEventListener(@NonNull NativeAdView.OnNativeAdEventListener listener) {
            adsAdapter.setOnNativeAdEventListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        // The spotlight row appears only with two or more ads: one ad gives 0 rows, three give 1.
        return wrapperAdapter.getItemCount() > 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        pendingPosition = position;
        RecyclerView spotlightedItemsList = viewHolder.itemView.findViewById(R.id.spotlightedItemsList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(spotlightedItemsList.getContext(), RecyclerView.HORIZONTAL, false);
        // Lets the outer list prefetch the first two nested items along with this row.
        layoutManager.setInitialPrefetchItemCount(2);
        spotlightedItemsList.setLayoutManager(layoutManager);
        spotlightedItemsList.setAdapter(wrapperAdapter);
        // Attached only while a listener is pending; a fired listener has already nulled this
        // field.
        if (layoutChangeListener != null) {
            spotlightedItemsList.addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bz_view_feed_spotlighted_list, parent, false);
        layoutChangeListener = new LayoutChangeListener(this);
        return new SpotlightedViewHolder(itemView);
    }

    public final void setAds(@NonNull List<? extends NativeAd> nativeAds) {
        // submitList diffs against the previous list with NativeAdDiffCallback on a background
        // thread before updating the nested list.
        wrapperAdapter.submitList((List<NativeAd>) nativeAds);
    }

    public final void setOnNativeAdEventListener(@NonNull NativeAdView.OnNativeAdEventListener listener) {
        wrapperAdapter.setOnNativeAdEventListener(listener);
    }
}
