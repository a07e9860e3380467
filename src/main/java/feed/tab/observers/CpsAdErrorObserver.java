package feed.tab.observers;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;

import j.q.t;

/**
 * Shows the CPS error image only for a non-null error; null emissions are ignored.
 */
public final class CpsAdErrorObserver<T> implements t {
    public final FeedTabCpsFragment fragment;

    @Override
    public void a(final Object adError) {
        if ((AdError) adError != null) {
            FeedTabCpsFragment._access$showErrorImageIfNecessary(this.fragment);
        }
    }

    public CpsAdErrorObserver(final FeedTabCpsFragment fragment) {
        this.fragment = fragment;
    }
}
