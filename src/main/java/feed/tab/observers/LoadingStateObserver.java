package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;

import j.q.t;

/**
 * The emitted flag is not used; updateLoadingVisibility receives only the fragment.
 */
public final class LoadingStateObserver<T> implements t {
    public final FeedTabAdFragment fragment;

    @Override
    public void a(final Object o) {
        final Boolean b = (Boolean) o;
        FeedTabAdFragment._access$updateLoadingVisibility(this.fragment);
    }

    public LoadingStateObserver(final FeedTabAdFragment fragment) {
        this.fragment = fragment;
    }
}
