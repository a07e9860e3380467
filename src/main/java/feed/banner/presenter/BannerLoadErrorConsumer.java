package feed.banner.presenter;

import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdEventListener;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdPresenter$LoadCallback;
import com.zenvitec.lib.BuzzLog;

import l.b.b0.d;

import n.p.c.g;

/**
 * Error path of a banner load: logs the failure, then reports it to the caller's listener.
 */
public final class BannerLoadErrorConsumer<T> implements d {
    public final FeedBannerAdPresenter$LoadCallback presenter;

    @Override
    public void a(final Object o) {
        final Throwable t = (Throwable)o;
        final BuzzLog.Companion companion = BuzzLog.Companion;
        g.b(t, "it");
        // Logged with an empty message, so the throwable carries all detail.
        companion.e("FeedBannerAdPresenter", "", t);
        final FeedBannerAdEventListener listener = this.presenter.val$b;
        // A null listener is allowed; the failure is then only logged.
        if (listener != null) {
            listener.onAdLoadFailed(t);
        }
    }

    public BannerLoadErrorConsumer(final FeedBannerAdPresenter$LoadCallback presenter) {
        this.presenter = presenter;
    }
}
