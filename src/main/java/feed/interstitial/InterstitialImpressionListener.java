/*
 * Forwards an impression of the interstitial's view to the presenter's campaign interactor,
 * reporting the impression URLs of the presenter's current ad.
 */
package feed.interstitial;

import android.view.View;

import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker;
import com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialPresenter;

import java.util.Collection;


public final class InterstitialImpressionListener implements ImpressionTracker.OnImpressListener {
	public final FeedInterstitialPresenter presenter;

	public InterstitialImpressionListener(FeedInterstitialPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onImpress(View view) {
		CampaignInteractor campaignInteractor = presenter.campaignInteractor;

		// Without an interactor the impression is dropped; nothing is logged or retried.
		if (campaignInteractor != null) {
			Ad ad = presenter.ad;

			// The ad is read when the impression fires, not when the listener is built, so the
			// URLs come from whatever ad the presenter holds at that moment.
			Collection impressionUrls = ad != null ? ad.getImpressionUrls() : null;
			// A missing ad and a null URL list both fall back to an empty list, so null is never passed
			// here.
			if (impressionUrls == null) {
				impressionUrls = java.util.Collections.emptyList();
			}

			campaignInteractor.impress(impressionUrls);
		}
	}
}
