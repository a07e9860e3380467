/*
 * Handles the popup menu of the card view landing fragment, either launching the landing item's
 * URL or sharing it, depending on the chosen item.
 */
package feed.listeners;

import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;
import com.zenvitec.buzzad.benefit.presentation.feed.CardViewLandingFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.R;

public class LandingMenuClickListener implements PopupMenu.OnMenuItemClickListener {
	public final CardViewLandingFragment fragment;

	public LandingMenuClickListener(CardViewLandingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// With no landing item the click is reported as not handled by returning false.
		if (fragment.landingItem == null) {
			return false;
		}

		if (item.getItemId() == R.id.open_browser) {
			fragment.launcher.launch(fragment.getContext(),
					new LaunchInfo.Builder(Uri.parse(fragment.landingItem.getLandingUrl())).build());
		} else if (item.getItemId() == R.id.share) {
			fragment.shareHandler.open(fragment.getActivity(), fragment.landingItem.getLandingUrl());
		}

		// Any other item id is still reported as handled, even though nothing is done for it.
		return true;
	}
}
