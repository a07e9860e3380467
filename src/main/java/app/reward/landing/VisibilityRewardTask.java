/*
 * Ends a manager's visibility-based reward check when it runs. If the browser has not launched by
 * then, it reports BROWSER_NOT_LAUNCHED. It then clears the pending check, destroys and drops the
 * visibility tracker, and finishes tracking for the view.
 */
package app.reward.landing;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.reward.NativeAdRewardManager;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

public class VisibilityRewardTask implements Runnable {

    public final NativeAdRewardManager manager;
    public final RewardEventListener listener;
    public final View view;

    public VisibilityRewardTask(NativeAdRewardManager manager,
            RewardEventListener listener,
            View view) {
        this.manager = manager;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        if (!this.manager.browserLaunched && this.listener != null) {
            this.listener.onFailure(RewardResult.BROWSER_NOT_LAUNCHED);
        }

        // Cleared whether or not the browser launched, so the manager sees no check outstanding.
        this.manager.pendingCheck = null;

        // The tracker may already be null, so it is destroyed only when present.
        if (this.manager.visibilityTracker != null) {
            this.manager.visibilityTracker.destroy();
            this.manager.visibilityTracker = null;
        }

        NativeAdRewardManager.finishTracking(this.manager, view);
    }
}
