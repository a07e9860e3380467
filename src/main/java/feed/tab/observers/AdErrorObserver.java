package feed.tab.observers;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;

import j.q.t;

/**
 * Shows the error image only for a non-null error; null emissions are ignored.
 */
public final class AdErrorObserver<T> implements t {
    public final FeedTabAdFragment fragment;

    @Override
    public void a(final Object adError) {
        if ((AdError) adError != null) {
            FeedTabAdFragment._access$showErrorImageIfNecessary(this.fragment);
        }
    }

    public AdErrorObserver(final FeedTabAdFragment fragment) {
        this.fragment = fragment;
    }
}
