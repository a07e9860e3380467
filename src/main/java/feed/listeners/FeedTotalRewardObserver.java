/*
 * Forwards each change of the total reward LiveData to the activity's toolbar holder; a value that
 * is not an Integer throws ClassCastException at the cast.
 */
package feed.listeners;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedActivity;

import androidx.lifecycle.Observer;

public class FeedTotalRewardObserver implements Observer<Object> {
	public final FeedActivity activity;

	public FeedTotalRewardObserver(FeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(Object o) {
		Integer totalReward = (Integer) o;
		activity.toolbarHolder.onTotalRewardUpdated(totalReward);
	}
}
