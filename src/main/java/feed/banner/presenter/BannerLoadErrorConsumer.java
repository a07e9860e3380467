/*
 * Handles a failed banner load from a reactive stream. It logs the throwable under the presenter's
 * tag, then forwards it to the load callback's event listener when one is set.
 */
package feed.banner.presenter;

import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdEventListener;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdPresenter.LoadCallback;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadErrorConsumer<T> implements Consumer {
    public final LoadCallback callback;

    @Override
    public void accept(final Object o) {
        final Throwable error = (Throwable)o;
        Intrinsics.checkExpressionValueIsNotNull(error, "it");
        BuzzLog.Companion.e("FeedBannerAdPresenter", "", error);
        final FeedBannerAdEventListener listener = this.callback.listener;
        // A callback without a listener is allowed; the error is then only logged.
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
    }

    public BannerLoadErrorConsumer(final LoadCallback callback) {
        this.callback = callback;
    }
}
