/*
 * Stores each banner provider emitted by a reactive stream into the presenter's bannerProvider
 * field, so a later emission overwrites the earlier one.
 */
package feed.banner.presenter;

import com.zenvitec.adnadloader.SdkBannerProvider;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdPresenter;

import io.reactivex.functions.Consumer;

public final class BannerProviderConsumer<T> implements Consumer {
    public final FeedBannerAdPresenter presenter;

    @Override
    public void accept(final Object o) {
        this.presenter.bannerProvider = (SdkBannerProvider)o;
    }

    public BannerProviderConsumer(final FeedBannerAdPresenter presenter) {
        this.presenter = presenter;
    }
}
