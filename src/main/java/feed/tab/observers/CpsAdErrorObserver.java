/*
 * Shows the CPS tab's error image whenever the observed error value is non-null. Null emissions
 * are ignored, so clearing the error does not hide the image here.
 */
package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;

import androidx.lifecycle.Observer;

public final class CpsAdErrorObserver implements Observer<Object> {
    public final FeedTabCpsFragment fragment;

    @Override
    public void onChanged(final Object adError) {
        if (adError != null) {
            this.fragment.showErrorImageIfNecessary();
        }
    }

    public CpsAdErrorObserver(final FeedTabCpsFragment fragment) {
        this.fragment = fragment;
    }
}
