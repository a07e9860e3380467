package feed.listeners;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedActivity;

import j.q.t;

public class FeedTotalRewardObserver implements t {
	public final FeedActivity activity;

	public FeedTotalRewardObserver(FeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Object o) {
		// Each emitted value must be an Integer, or this cast throws ClassCastException.
		Integer totalReward = (Integer) o;
		activity.toolbarHolder.onTotalRewardUpdated(totalReward);
	}
}
