/*
 * Hides a view when its animation ends: the view is set to GONE and its animation is cleared,
 * while start and repeat events are ignored.
 */
package feed.listeners;

import android.view.View;
import android.view.animation.Animation;

public class HideAnimationListener implements Animation.AnimationListener {
	public final View view;

	public HideAnimationListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) { }

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		view.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }
}
