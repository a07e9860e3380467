/*
 * The native ad pool applies this to each pooled ad. It marks the ad's landing reward as rewarded
 * when one exists, and marks the ad itself rewarded only when the constructor flag is true.
 */
package app.reward.landing;

import com.zenvitec.buzzad.benefit.core.models.Event;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdPool;

public class NativeAdRewardAction implements NativeAdPool.Action {

    /**
     * Fixed for the action, so every ad it visits gets the same decision.
     */
    public final boolean rewarded;

    public NativeAdRewardAction(boolean rewarded) {
        this.rewarded = rewarded;
    }

    @Override
    public void onItem(NativeAd nativeAd) {
        Event landingEvent = nativeAd.getAd().getEvent(Event.Type.LANDING);
        if (landingEvent != null && landingEvent.getReward() != null) {
            landingEvent.getReward().markAsRewarded();
        }

        if (rewarded) {
            nativeAd.markAsRewarded();
        }
    }
}
