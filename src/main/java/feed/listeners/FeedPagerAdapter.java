package feed.listeners;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;

public class FeedPagerAdapter extends FragmentPagerAdapter {
	public FeedPagerAdapter(FragmentManager fm, int behavior) {
		super(fm, behavior);
	}

	// Fixed page count of two.
	@Override
	public int getCount() {
		return 2;
	}

	// Page 0 is the ad tab, page 1 the shopping tab; FeedFragment sets them up when they attach.
	@NonNull
	@Override
	public Fragment getItem(int position) {
		return position == 0 ? new FeedTabAdFragment() : new FeedTabCpsFragment();
	}
}
