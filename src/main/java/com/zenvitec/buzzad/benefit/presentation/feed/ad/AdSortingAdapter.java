/*
 * Shows a single row of two sort toggles, discount and reward, and reports the chosen SortType to
 * an optional listener. updateSortViews keeps the selected state of the two TextViews in step with
 * the sortType field. A click reads the tapped view's selected state, sets sortType, refreshes
 * both views, then notifies the listener. At most one toggle is selected at a time, and tapping
 * the selected one clears the sort back to None.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class AdSortingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; clicks still change sortType and the views when no listener is set.
     */
    @Nullable
    public OnSortTypeSelectedListener listener;

    /**
     * Public and mutable; assigning it directly does not touch the views until the next bind or
     * updateSortViews call.
     */
    @NonNull
    public SortType sortType = SortType.None;

    /**
     * Derives both views' selected flags from sortType, so after this call the view state mirrors
     * the field; None deselects both.
     */
    public final void updateSortViews(View view) {
        TextView discountText = view.findViewById(R.id.discountText);
        TextView rewardText = view.findViewById(R.id.rewardText);
        switch (this.sortType) {
            case Discount:
                discountText.setSelected(true);
                rewardText.setSelected(false);
                break;
            case Reward:
                discountText.setSelected(false);
                rewardText.setSelected(true);
                break;
            default:
                discountText.setSelected(false);
                rewardText.setSelected(false);
                break;
        }
    }

    @NonNull
    public final SortType getCurrentSortType() {
        return this.sortType;
    }

    @Override
    public int getItemCount() {
        // The adapter holds exactly one row, the sort options bar.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView discountText = holder.itemView.findViewById(R.id.discountText);
        TextView rewardText = holder.itemView.findViewById(R.id.rewardText);
        // Restores the selected flags on every bind; otherwise a recycled row would show stale
        // toggles that the click logic then reads.
        updateSortViews(holder.itemView);
        discountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The toggle rule is driven by the view's selected flag: with Discount active,
                // tapping discount gives None; from None or Reward it gives Discount, and the
                // update below deselects reward.
                AdSortingAdapter.this.sortType = view.isSelected() ? SortType.None : SortType.Discount;
                AdSortingAdapter.this.updateSortViews(holder.itemView);
                AdSortingAdapter.OnSortTypeSelectedListener onSortTypeSelectedListener = AdSortingAdapter.this.listener;
                if (onSortTypeSelectedListener != null) {
                    // The listener also receives None when a sort is cleared.
                    onSortTypeSelectedListener.onSortTypeSelected(AdSortingAdapter.this.sortType);
                }
            }
        });
        rewardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same toggle rule for reward: tapping it while selected clears to None, otherwise
                // it becomes the only selected option.
                AdSortingAdapter.this.sortType = view.isSelected() ? SortType.None : SortType.Reward;
                AdSortingAdapter.this.updateSortViews(holder.itemView);
                AdSortingAdapter.OnSortTypeSelectedListener onSortTypeSelectedListener = AdSortingAdapter.this.listener;
                if (onSortTypeSelectedListener != null) {
                    onSortTypeSelectedListener.onSortTypeSelected(AdSortingAdapter.this.sortType);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bz_view_feed_sort_options, viewGroup, false);
        return new SortOptionsViewHolder(itemView);
    }

    public final void setOnSortTypeSelectedListener(@NonNull OnSortTypeSelectedListener onSortTypeSelectedListener) {
        this.listener = onSortTypeSelectedListener;
    }

    public interface OnSortTypeSelectedListener {
        void onSortTypeSelected(@NonNull SortType sortType);
    }

    public enum SortType {
        Reward,
        Discount,
        None
    }
}
