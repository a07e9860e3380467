/*
 * Drives the CPS tab's loading UI from a boolean stream. TRUE shows the progress bar and hides the
 * error frame, and any other value hides the progress bar. Once loading is false, the category
 * adapter is built from the fragment's feed config.
 */
package feed.tab.observers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CpsLoadingObserver implements Observer<Object> {
    public final FeedTabCpsFragment fragment;

    @Override
    public void onChanged(final Object o) {
        final Boolean loading = (Boolean) o;
        // View.VISIBLE only for TRUE; false or null gives View.GONE.
        final int visibility = (Intrinsics.areEqual(loading, Boolean.TRUE) ? View.VISIBLE : View.GONE);
        // The cached view lookups may return null, so each view update is skipped when its view is
        // absent.
        final ProgressBar progressBar = (ProgressBar)this.fragment.findCachedViewById(R.id.feedLoadingView);
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
        if (visibility == View.VISIBLE) {
            final FrameLayout frameLayout = (FrameLayout)this.fragment.findCachedViewById(R.id.feedErrorViewFrame);
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        }
        if (!loading) {
            // The feed config must be set by the time loading ends; a null config throws a
            // NullPointerException before the adapter is initialised.
            final FeedConfig feedConfig = this.fragment.getFeedConfig();
            if (feedConfig == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            this.fragment.initCategoryAdapter(feedConfig);
        }
    }

    public CpsLoadingObserver(final FeedTabCpsFragment fragment) {
        this.fragment = fragment;
    }
}
