/*
 * Discards each FeedBannerConfig it receives, null included, without touching any state; a shared
 * INSTANCE is exposed.
 */
package app.feed.rx;

import com.zenvitec.buzzad.benefit.presentation.feed.config.FeedBannerConfig;

public final class NoOpBannerConsumer<T> implements io.reactivex.functions.Consumer<FeedBannerConfig> {
    public static final NoOpBannerConsumer INSTANCE = new NoOpBannerConsumer();

    @Override
    public void accept(FeedBannerConfig feedBannerConfig) {
    }
}
