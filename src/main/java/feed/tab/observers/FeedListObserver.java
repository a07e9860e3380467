package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel;

import j.q.t;

import java.util.List;

/**
 * Pushes a new ad list to the adapter, then shows content or error depending on the view model.
 */
public final class FeedListObserver<T> implements t {
    public final FeedTabAdFragment fragment;

    @Override
    public void a(final Object o) {
        final List list = (List) o;
        // A null list is submitted as null rather than treated as empty.
        this.fragment.listAdapter.submitList((list != null) ? n.m.b.i(list) : null);
        final FeedAdViewModel viewModel = this.fragment.viewModel;
        // A missing view model counts as no items and takes the error path.
        if (viewModel != null && viewModel.itemsAvailable()) {
            FeedTabAdFragment._access$hideErrorAndLoadingViews(this.fragment);
        }
        else {
            FeedTabAdFragment._access$showErrorImageIfNecessary(this.fragment);
        }
    }

    public FeedListObserver(final FeedTabAdFragment fragment) {
        this.fragment = fragment;
    }
}
