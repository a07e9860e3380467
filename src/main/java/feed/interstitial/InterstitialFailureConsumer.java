package feed.interstitial;

import com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialPresenter;
import com.zenvitec.lib.BuzzLog;

import l.b.b0.d;

public final class InterstitialFailureConsumer<T> implements d {
	public final FeedInterstitialPresenter presenter;

	public InterstitialFailureConsumer(FeedInterstitialPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void a(Object o) {
		Throwable it = (Throwable) o;

		BuzzLog.Companion companion = BuzzLog.Companion;
		String str = "FeedInterstitialPresenter";
		// The message is empty, so the throwable carries all the detail.
		companion.e(str, "", it);

		// The loading flag is cleared before the error is shown, as on the success path.
		this.presenter.isLoading = false;
		FeedInterstitialPresenter._access$showError(this.presenter);
	}
}
