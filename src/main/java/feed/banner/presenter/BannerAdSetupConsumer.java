/*
 * Receives the banner provider emitted by a reactive stream and hands it, with the ad captured at
 * construction, to the presenter held by the load callback. The presenter then builds the banner
 * view and wires it to that callback's listener.
 */
package feed.banner.presenter;

import com.zenvitec.adnadloader.SdkBannerProvider;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdPresenter;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdPresenter.LoadCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdSetupConsumer<T> implements Consumer {
    public final LoadCallback callback;
    public final Ad ad;

    @Override
    public void accept(Object bannerProvider) {
        // The emitted value must be a provider; any other type fails this cast.
        SdkBannerProvider provider = (SdkBannerProvider) bannerProvider;
        FeedBannerAdPresenter presenter = this.callback.presenter;
        Ad currentAd = this.ad;
        // Both checks fail fast with a Kotlin null error before the presenter sees either value.
        Intrinsics.checkExpressionValueIsNotNull(currentAd, "ad");
        Intrinsics.checkExpressionValueIsNotNull(provider, "bannerProvider");
        presenter.setUpBannerAdView(currentAd, provider, this.callback.listener);
    }

    public BannerAdSetupConsumer(LoadCallback callback, Ad ad) {
        this.callback = callback;
        this.ad = ad;
    }
}
