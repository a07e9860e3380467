/*
 * Inflates the feed ad layout as a NativeAdView and fills its title, description and
 * call-to-action texts from the ad's creative. It then hands the ad and those three text views to
 * the NativeAdView as its clickable views, and attaches the adapter's event listener if one is
 * set.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds an ad into bz_view_feed_ad: title, description and the call to action with the reward
 * still available.
 */
public class DefaultAdsAdapter extends AdsAdapter<AdsAdapter.NativeAdViewHolder> {
    @NonNull
    @Override
    public NativeAdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs the layout's root to be a NativeAdView; any other root throws
        // ClassCastException.
        NativeAdView itemView = (NativeAdView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bz_view_feed_ad, parent, false);
        return new NativeAdViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NativeAdViewHolder viewHolder, @NonNull NativeAd nativeAd) {
        NativeAdView nativeAdView = (NativeAdView) viewHolder.itemView;
        TextView titleView = nativeAdView.findViewById(R.id.textTitle);
        TextView descriptionView = nativeAdView.findViewById(R.id.textDescription);
        TextView ctaView = nativeAdView.findViewById(R.id.ctaText);

        // A missing creative leaves all three texts empty instead of failing.
        Creative creative = nativeAd.getAd().getCreative();
        titleView.setText(creative != null ? creative.getTitle() : null);
        descriptionView.setText(creative != null ? creative.getDescription() : null);
        int reward = nativeAd.getAvailableReward();
        String callToAction = creative != null ? creative.getCallToAction() : null;
        // A positive reward replaces the call to action, e.g. 50 is formatted into the reward
        // string; 0 or less shows the creative's own text.
        ctaView.setText(reward > 0
                ? nativeAdView.getContext().getString(R.string.bz_feed_ad_reward, reward)
                : callToAction);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(descriptionView);
        clickableViews.add(ctaView);
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.setClickableViews(clickableViews);
        // The listener is read at bind time, so rows bound before a change keep the one they got.
        if (getOnNativeAdEventListener() != null) {
            nativeAdView.addOnNativeAdEventListener(getOnNativeAdEventListener());
        }
    }
}
