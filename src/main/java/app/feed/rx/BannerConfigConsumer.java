/*
 * Takes a loaded FeedBannerConfig and stores it in the view model's bannerConfig holder through
 * setValue.
 */
package app.feed.rx;

import com.zenvitec.buzzad.benefit.presentation.feed.config.FeedBannerConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;

public final class BannerConfigConsumer<T> implements io.reactivex.functions.Consumer<FeedBannerConfig> {
    public final FeedViewModel viewModel;

    public BannerConfigConsumer(FeedViewModel feedViewModel) {
        this.viewModel = feedViewModel;
    }

    @Override
    public void accept(FeedBannerConfig feedBannerConfig) {
        // A null config is skipped, so the holder keeps whatever value it had before.
        if (feedBannerConfig != null) {
            this.viewModel.getBannerConfig().setValue(feedBannerConfig);
        }
    }
}
