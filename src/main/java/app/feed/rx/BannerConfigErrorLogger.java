/*
 * Logs a failed banner config load as an error under the FeedViewModel tag, with the throwable
 * attached; a shared INSTANCE is exposed.
 */
package app.feed.rx;

import com.zenvitec.lib.BuzzLog;

public final class BannerConfigErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final BannerConfigErrorLogger INSTANCE = new BannerConfigErrorLogger();

    @Override
    public void accept(Throwable error) {
        BuzzLog.Companion.e("FeedViewModel", "Failed to load Banner Config", error);
    }
}
