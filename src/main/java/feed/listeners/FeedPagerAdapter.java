package feed.listeners;

import j.m.d.q_2;
import j.m.d.u;

public class FeedPagerAdapter extends u {
	public FeedPagerAdapter(q_2 fm, int behavior) {
		super(fm, behavior);
	}

	// Fixed page count of two.
	@Override
	public int c() {
		return 2;
	}
}
