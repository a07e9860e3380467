package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;

import j.q.t;

/**
 * Forwards each total reward unchanged to the fragment's total-reward subject.
 */
public final class CpsTotalRewardObserver<T> implements t {
    public final FeedTabCpsFragment fragment;

    @Override
    public void a(final Object o) {
        final Integer n = (Integer) o;
        this.fragment.getTotalRewardSubject$buzzad_benefit_feed_release().a(n);
    }

    public CpsTotalRewardObserver(final FeedTabCpsFragment fragment) {
        this.fragment = fragment;
    }
}
