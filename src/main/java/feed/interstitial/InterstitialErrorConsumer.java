package feed.interstitial;

import com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialPresenter;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.functions.Consumer;

public final class InterstitialErrorConsumer implements Consumer<Object> {
	public final FeedInterstitialPresenter presenter;

	public InterstitialErrorConsumer(FeedInterstitialPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		Throwable exception = (Throwable) o;

		// The failure is logged, then the error screen is shown (no other network is tried).
		BuzzLog.Companion.e("FeedInterstitialPresenter", "Failed to load ADN ads.", exception);
		presenter.showError();
	}
}
