package feed.interstitial;

import com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialPresenter;
import com.zenvitec.lib.BuzzLog;

import l.b.b0.d;

public final class InterstitialErrorConsumer<T> implements d {
	public final FeedInterstitialPresenter presenter;

	public InterstitialErrorConsumer(FeedInterstitialPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void a(Object o) {
		Throwable exception = (Throwable) o;
		BuzzLog.Companion companion = BuzzLog.Companion;
		String str = "FeedInterstitialPresenter";

		// The failure is logged before any fallback is tried.
		companion.e(str, "Failed to load ADN ads.", exception);

		String fixedNetworkAdEventInfoString = presenter.fixedNetworkAdEventInfoString;
		// If a fixed network event string is stored, it is used for a fallback load. The error
		// screen is shown only when there is none.
		if (fixedNetworkAdEventInfoString != null) {
			presenter.loadFixedNetworkAd(fixedNetworkAdEventInfoString);
		} else {
			FeedInterstitialPresenter._access$showError(presenter);
		}
	}
}
