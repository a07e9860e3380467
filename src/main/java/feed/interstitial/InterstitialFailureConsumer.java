/*
 * Handles a failed ad request for the feed interstitial: the error is logged with an empty
 * message, the presenter's request flag is cleared and its error screen is shown.
 */
package feed.interstitial;

import com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialPresenter;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.functions.Consumer;

public final class InterstitialFailureConsumer implements Consumer<Object> {
	public final FeedInterstitialPresenter presenter;

	public InterstitialFailureConsumer(FeedInterstitialPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		Throwable error = (Throwable) o;

		BuzzLog.Companion.e("FeedInterstitialPresenter", "", error);

		this.presenter.adRequested = false;
		this.presenter.showError();
	}
}
