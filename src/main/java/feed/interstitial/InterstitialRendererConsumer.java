/*
 * Receives the SDK renderer built for an ad, stores it on the presenter, has the presenter show
 * the ad with it and then hides the loading indicator.
 */
package feed.interstitial;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialPresenter;

import io.reactivex.functions.Consumer;

public final class InterstitialRendererConsumer implements Consumer<Object> {
	public final Ad ad;
	public final FeedInterstitialPresenter presenter;

	public InterstitialRendererConsumer(FeedInterstitialPresenter presenter, Ad ad) {
		this.presenter = presenter;
		this.ad = ad;
	}

	@Override
	public final void accept(Object o) {
		SdkRenderer sdkRenderer = (SdkRenderer) o;
		presenter.sdkRenderer = sdkRenderer;
		// The loading indicator is hidden only after showSdkAd returns.
		presenter.showSdkAd(sdkRenderer, ad);
		presenter.view.hideLoading();
	}
}
