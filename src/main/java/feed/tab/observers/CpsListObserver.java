/*
 * Reacts to each CPS list change by re-sorting with the adapter's current sort type. It then shows
 * either the content or the error image, depending on whether the view model reports available
 * items.
 */
package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedCpsViewModel;

import androidx.lifecycle.Observer;

public final class CpsListObserver implements Observer<Object> {
    public final FeedTabCpsFragment fragment;

    @Override
    public void onChanged(final Object o) {
        this.fragment.sortListByType(this.fragment.getAdSortingAdapter().getCurrentSortType(), true);
        final FeedCpsViewModel feedViewModel = this.fragment.getFeedViewModel();
        // A missing view model is treated like an empty list.
        if (feedViewModel != null && feedViewModel.itemsAvailable()) {
            this.fragment.hideErrorAndLoadingViews();
        }
        else {
            this.fragment.showErrorImageIfNecessary();
        }
    }

    public CpsListObserver(final FeedTabCpsFragment fragment) {
        this.fragment = fragment;
    }
}
