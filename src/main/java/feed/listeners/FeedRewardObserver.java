package feed.listeners;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;

import j.q.s_2;

import l.b.r_2;
import l.b.z.c;

public class FeedRewardObserver implements r_2 {
	public final FeedFragment fragment;

	public FeedRewardObserver(FeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSubscribe(c d) {

	}

	// Recomputes the combined reward of both tabs on every emission.
	@Override
	public void a(Object o) {
		// The emitted object is ignored, and the total is read from both tab fragments at this
		// moment.
		s_2<Integer> totalReward = fragment.viewModel.getTotalReward();
		int cpsReward = fragment.cpsTabFragment.getTotalReward();
		// The stored total is the feed tab reward plus the CPS tab reward.
		totalReward.j(fragment.feedTabFragment.getTotalReward() + cpsReward);
	}

	@Override
	public void onError(Throwable e) {

	}

	@Override
	public void onComplete() {

	}
}
