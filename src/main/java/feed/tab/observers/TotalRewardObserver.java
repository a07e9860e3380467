package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;

import j.q.t;

/**
 * Forwards each total reward unchanged to the fragment's total-reward subject.
 */
public final class TotalRewardObserver<T> implements t {
    public final FeedTabAdFragment fragment;

    @Override
    public void a(final Object o) {
        final Integer n = (Integer) o;
        this.fragment.getTotalRewardSubject$buzzad_benefit_feed_release().a(n);
    }

    public TotalRewardObserver(final FeedTabAdFragment fragment) {
        this.fragment = fragment;
    }
}
