package feed.banner.presenter;

import com.zenvitec.adnadloader.SdkBannerProvider;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdPresenter;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdPresenter$LoadCallback;

import l.b.b0.d;

import n.p.c.g;

/**
 * Bridges a loaded banner provider back to the presenter that started the load, pairing it with
 * the ad this consumer was built for.
 */
public final class BannerAdSetupConsumer<T> implements d {
    public final FeedBannerAdPresenter$LoadCallback presenter;
    public final Ad ad;

    @Override
    public void a(Object bannerProvider) {
        SdkBannerProvider provider = (SdkBannerProvider) bannerProvider;
        FeedBannerAdPresenter outerPresenter = this.presenter.this$0;
        Ad currentAd = this.ad;
        g.b(currentAd, "ad");
        g.b(provider, "bannerProvider");
        // The callback's listener travels with the setup, so it receives events for this ad's
        // banner view.
        FeedBannerAdPresenter._access$setUpBannerAdView(outerPresenter, currentAd, provider, this.presenter.val$b);
    }

    public BannerAdSetupConsumer(FeedBannerAdPresenter$LoadCallback callback, Ad ad) {
        this.presenter = callback;
        this.ad = ad;
    }
}
