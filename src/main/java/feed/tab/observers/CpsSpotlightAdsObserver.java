/*
 * Passes each emitted list of spotlighted ads to the CPS tab's spotlight adapter through setAds.
 */
package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.ad.SpotlightedAdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CpsSpotlightAdsObserver implements Observer<Object> {
    public final FeedTabCpsFragment fragment;

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        SpotlightedAdsAdapter spotlightedAdsAdapter = this.fragment.getSpotlightedAdsAdapter();
        // The emission is dropped when the fragment has no spotlight adapter. Otherwise a null
        // list fails the Kotlin null check before setAds is called.
        if (spotlightedAdsAdapter != null) {
            Intrinsics.checkExpressionValueIsNotNull(list, "list");
            spotlightedAdsAdapter.setAds(list);
        }
    }

    public CpsSpotlightAdsObserver(FeedTabCpsFragment feedTabCpsFragment) {
        this.fragment = feedTabCpsFragment;
    }
}
