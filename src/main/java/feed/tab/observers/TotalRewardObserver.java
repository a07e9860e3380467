/*
 * Republishes each total reward value into the ad fragment's reward subject, so subscribers to
 * that subject receive every update in order.
 */
package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;

import androidx.lifecycle.Observer;

public final class TotalRewardObserver implements Observer<Object> {
    public final FeedTabAdFragment fragment;

    @Override
    public void onChanged(final Object o) {
        final Integer totalReward = (Integer) o;
        this.fragment.getTotalRewardSubject().onNext(totalReward);
    }

    public TotalRewardObserver(final FeedTabAdFragment fragment) {
        this.fragment = fragment;
    }
}
