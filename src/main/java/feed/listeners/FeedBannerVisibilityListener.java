/*
 * Shows or hides the whole feed view according to the banner ad load result, acting only while the
 * fragment is attached; impressions and clicks are ignored.
 */
package feed.listeners;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdEventListener;

public class FeedBannerVisibilityListener implements FeedBannerAdEventListener {
	public final FeedFragment fragment;
	public final View view;

	public FeedBannerVisibilityListener(FeedFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onAdLoaded() {
		// The visibility check keeps showFeedView from being called again when the view is already
		// visible.
		if (fragment.isAdded() && view.getVisibility() != View.VISIBLE) {
			FeedFragment.showFeedView(fragment, view);
		}
	}

	@Override
	public void onAdLoadFailed(Throwable error) {
		if (fragment.isAdded()) {
			view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onImpressed() {

	}

	@Override
	public void onClicked() {

	}
}
