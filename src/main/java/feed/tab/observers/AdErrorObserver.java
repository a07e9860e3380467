/*
 * Shows the ad tab's error image whenever the observed error value is non-null; a null emission
 * changes nothing.
 */
package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;

import androidx.lifecycle.Observer;

public final class AdErrorObserver implements Observer<Object> {
    public final FeedTabAdFragment fragment;

    @Override
    public void onChanged(final Object adError) {
        if (adError != null) {
            this.fragment.showErrorImageIfNecessary();
        }
    }

    public AdErrorObserver(final FeedTabAdFragment fragment) {
        this.fragment = fragment;
    }
}
