/*
 * Inflates the feed header layout and writes the reward into its text view using a formatted
 * string resource. It holds no state, so onDestroyView has nothing to release.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * Shows the total reward still available in the feed.
 */
public class DefaultFeedHeaderViewAdapter implements FeedHeaderViewAdapter {
    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller adds
        // the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.bz_view_feed_header, parent, false);
    }

    @Override
    public void onBindView(View view, int reward) {
        TextView rewardText = view.findViewById(R.id.feedHeaderRewardText);
        // If a layout has no such text view, the header is left as inflated.
        if (rewardText != null) {
            rewardText.setText(view.getContext().getString(R.string.bz_feed_header_reward, reward));
        }
    }

    @Override
    public void onDestroyView() {
    }
}
