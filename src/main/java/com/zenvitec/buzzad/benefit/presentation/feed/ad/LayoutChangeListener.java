/*
 * One-shot layout listener: on the spotlighted list's first layout change it detaches itself and
 * clears the adapter's reference to it. If a position is pending, it asks the adapter's refresher
 * to refresh that position and then clears it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import android.view.View;

import androidx.annotation.NonNull;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    @NonNull
    public final SpotlightedAdsAdapter adapter;

    public LayoutChangeListener(@NonNull SpotlightedAdsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (v != null) {
            v.removeOnLayoutChangeListener(this);
        }
        adapter.layoutChangeListener = null;
        Integer position = adapter.pendingPosition;
        if (position != null) {
            adapter.refresher.onUiRefreshNeeded(position);
            adapter.pendingPosition = null;
        }
    }
}
