/*
 * Calls the ad tab's updateLoadingVisibility whenever the observed value changes; the value itself
 * is never read.
 */
package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;

import androidx.lifecycle.Observer;

public final class LoadingVisibilityObserver implements Observer<Object> {
    public final FeedTabAdFragment fragment;

    @Override
    public void onChanged(final Object o) {
        this.fragment.updateLoadingVisibility();
    }

    public LoadingVisibilityObserver(final FeedTabAdFragment fragment) {
        this.fragment = fragment;
    }
}
