package feed.listeners;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FeedRewardObserver implements Observer<Integer> {
	public final FeedFragment fragment;

	public FeedRewardObserver(FeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSubscribe(Disposable d) {

	}

	// Recomputes the combined reward of both tabs on every emission.
	@Override
	public void onNext(Integer reward) {
		// The emitted object is ignored, and the total is read from both tab fragments at this
		// moment.
		MutableLiveData<Integer> totalReward = fragment.viewModel.getTotalReward();
		// The shopping tab is absent when tab UI is off.
		int cpsReward = fragment.cpsTabFragment != null ? fragment.cpsTabFragment.getTotalReward() : 0;
		// The stored total is the feed tab reward plus the CPS tab reward.
		totalReward.setValue(fragment.adTabFragment.getTotalReward() + cpsReward);
	}

	@Override
	public void onError(Throwable e) {

	}

	@Override
	public void onComplete() {

	}
}
