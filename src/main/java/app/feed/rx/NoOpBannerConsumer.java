package app.feed.rx;

import com.zenvitec.buzzad.benefit.presentation.feed.config.FeedBannerConfig;

/**
 * Shared consumer that ignores every banner config it receives.
 */
public final class NoOpBannerConsumer<T> implements l.b.b0.d<FeedBannerConfig> {
    public static final NoOpBannerConsumer INSTANCE = new NoOpBannerConsumer();

    @Override
    public void a(FeedBannerConfig feedBannerConfig) {
    }
}
