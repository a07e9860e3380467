/*
 * Republishes each total reward value into the CPS fragment's reward subject, so subscribers to
 * that subject receive every update in order.
 */
package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;

import androidx.lifecycle.Observer;

public final class CpsTotalRewardObserver implements Observer<Object> {
    public final FeedTabCpsFragment fragment;

    @Override
    public void onChanged(final Object o) {
        final Integer totalReward = (Integer) o;
        this.fragment.getTotalRewardSubject().onNext(totalReward);
    }

    public CpsTotalRewardObserver(final FeedTabCpsFragment fragment) {
        this.fragment = fragment;
    }
}
