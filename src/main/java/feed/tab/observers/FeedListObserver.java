/*
 * Submits each emitted feed list to the ad tab's list adapter. It then shows either the content or
 * the error image, depending on whether the view model reports available items.
 */
package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FeedListObserver implements Observer<Object> {
    public final FeedTabAdFragment fragment;

    @Override
    public void onChanged(final Object o) {
        final List list = (List) o;
        // A mutable copy of the list is submitted, while a null list is passed through as null.
        this.fragment.getListAdapter().submitList((list != null) ? CollectionsKt.toMutableList(list) : null);
        final FeedAdViewModel viewModel = this.fragment.getViewModel();
        if (viewModel != null && viewModel.itemsAvailable()) {
            this.fragment.hideErrorAndLoadingViews();
        }
        else {
            this.fragment.showErrorImageIfNecessary();
        }
    }

    public FeedListObserver(final FeedTabAdFragment fragment) {
        this.fragment = fragment;
    }
}
