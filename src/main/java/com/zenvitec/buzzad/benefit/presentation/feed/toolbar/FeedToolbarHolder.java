/*
 * getView builds a new toolbar and keeps it in a public field. Later total-reward updates retitle
 * that same toolbar, so getView must run first for any update to show.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * The toolbar FeedActivity shows above the feed: a {@link FeedActivityToolbar} whose back button
 * acts as the back key and whose title shows the points the feed still has to earn.
 */
public class FeedToolbarHolder {
    /**
     * Null until getView runs, and replaced by each later getView call.
     */
    @Nullable
    public FeedActivityToolbar toolbar;

    @NonNull
    public View getView(@NonNull final Activity activity, @Nullable String unitId) {
        toolbar = new FeedActivityToolbar(activity, unitId);
        // The back button does what the system back key does for the activity that owns the
        // toolbar.
        toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
        return toolbar;
    }

    /**
     * If this runs before getView, the reward is dropped; nothing stores it for later.
     */
    public void onTotalRewardUpdated(int totalReward) {
        if (toolbar != null) {
            toolbar.setTitle(toolbar.getContext().getString(R.string.bz_feed_toolbar_total_reward, totalReward));
        }
    }
}
