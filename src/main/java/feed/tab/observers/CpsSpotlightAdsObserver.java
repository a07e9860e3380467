package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.ad.SpotlightedAdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;

import j.q.t;

import java.util.List;

import n.p.c.g;

/**
 * Passes spotlighted ads to the spotlight adapter.
 */
public final class CpsSpotlightAdsObserver<T> implements t {
    public final FeedTabCpsFragment fragment;

    @Override
    public void a(Object o) {
        List list = (List) o;
        SpotlightedAdsAdapter spotlightedAdsAdapter = this.fragment.spotlightedAdsAdapter;
        // If the adapter does not exist yet, this list is dropped rather than kept for later.
        if (spotlightedAdsAdapter != null) {
            g.b(list, "list");
            spotlightedAdsAdapter.setAds(list);
        }
    }

    public CpsSpotlightAdsObserver(FeedTabCpsFragment feedTabCpsFragment) {
        this.fragment = feedTabCpsFragment;
    }
}
