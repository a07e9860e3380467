/*
 * Receives the ad fetched for the feed interstitial and decides whether the presenter loads it or
 * shows its error screen.
 */
package feed.interstitial;

import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk;
import com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialPresenter;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.functions.Consumer;

public final class InterstitialAdConsumer implements Consumer<Object> {
	public final FeedInterstitialPresenter presenter;

	public InterstitialAdConsumer(FeedInterstitialPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		Ad ad = (Ad) o;
		// The request flag is reset before the creative check, so it is cleared on both branches.
		this.presenter.adRequested = false;

		// Only SDK creatives are stored and passed to load(); otherwise the presenter's ad field
		// is left unchanged.
		if (ad.getCreative() instanceof CreativeSdk) {
			this.presenter.ad = ad;
			this.presenter.load();
		} else {
			BuzzLog.Companion.e("FeedInterstitialPresenter", "Invalid Error Type loaded. Showing error.");
			this.presenter.showError();
		}
	}
}
