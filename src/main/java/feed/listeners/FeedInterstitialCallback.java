/*
 * Handles the feed interstitial's buttons for the activity: cancelling dismisses only the
 * interstitial and keeps the activity open, while confirming finishes the activity.
 */
package feed.listeners;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialView;

public class FeedInterstitialCallback implements FeedInterstitialView.FeedInterstitialEventListener {
	public final FeedActivity activity;

	public FeedInterstitialCallback(FeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.interstitialView.dismiss();
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}
}
