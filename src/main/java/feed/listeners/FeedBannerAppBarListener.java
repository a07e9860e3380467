/*
 * Reacts to banner ad load results in the feed fragment by showing or hiding the fragment's banner
 * container; impressions and clicks are ignored.
 */
package feed.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdEventListener;
import com.google.android.material.appbar.AppBarLayout;

public class FeedBannerAppBarListener implements FeedBannerAdEventListener {
	public final FeedFragment fragment;
	public final View view;

	public FeedBannerAppBarListener(FeedFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onAdLoaded() {
		// Both load callbacks do nothing once the fragment is detached or when it has no banner
		// container.
		if (fragment.isAdded()) {
			FrameLayout bannerAdView = fragment.bannerAdView;
			if (bannerAdView != null) {
				// After a load the banner is made visible and the app bar found in the given view
				// is expanded with animation.
				bannerAdView.setVisibility(View.VISIBLE);
				((AppBarLayout) view.findViewById(R.id.feedAppBarLayout)).setExpanded(true, true);
			}
		}
	}

	@Override
	public void onAdLoadFailed(Throwable error) {
		if (fragment.isAdded()) {
			FrameLayout bannerAdView = fragment.bannerAdView;
			if (bannerAdView != null) {
				bannerAdView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onImpressed() {

	}

	@Override
	public void onClicked() {

	}
}
