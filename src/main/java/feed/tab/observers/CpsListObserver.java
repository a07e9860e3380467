package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedCpsViewModel;

import j.q.t;

import java.util.List;

public final class CpsListObserver<T> implements t {
    public final FeedTabCpsFragment fragment;

    @Override
    public void a(final Object o) {
        final List list = (List) o;
        // The emitted list is not read; the fragment re-sorts its own items by the adapter's
        // current sort type.
        FeedTabCpsFragment._access$sortListByType(this.fragment, this.fragment.adSortingAdapter.getCurrentSortType(), true);
        final FeedCpsViewModel feedViewModel = this.fragment.feedViewModel;
        // A missing view model counts as no items and takes the error path.
        if (feedViewModel != null && feedViewModel.itemsAvailable()) {
            FeedTabCpsFragment._access$hideErrorAndLoadingViews(this.fragment);
        }
        else {
            FeedTabCpsFragment._access$showErrorImageIfNecessary(this.fragment);
        }
    }

    public CpsListObserver(final FeedTabCpsFragment fragment) {
        this.fragment = fragment;
    }
}
