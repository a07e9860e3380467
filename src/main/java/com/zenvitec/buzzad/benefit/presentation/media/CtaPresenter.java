/*
 * bind reads the ad's current state each time it is called, so calling it again after a click or a
 * reward updates the button. There are three cases, checked in order: participated, reward still
 * available, or a plain call to action.
 */
package com.zenvitec.buzzad.benefit.presentation.media;

import com.zenvitec.buzzad.benefit.nativead.R;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

/**
 * Fills a {@link CtaView} from the ad as it stands: the reward still to earn with the ad's call to
 * action, or "done" once the ad was rewarded.
 */
public class CtaPresenter {
    private final CtaView view;

    public CtaPresenter(CtaView view) {
        this.view = view;
    }

    public void bind(NativeAd nativeAd) {
        String callToAction = nativeAd.getAd().getCreative().getCallToAction();
        // Participation is checked first. After markAsRewarded, getAvailableReward returns 0
        // anyway, so the order only matters for the text and image chosen.
        if (nativeAd.isParticipated()) {
            view.getCtaTextView().setText(R.string.bz_cta_done);
            view.showRewardImage(CtaView.ImageType.Participated);
        } else if (nativeAd.getAvailableReward() > 0) {
            view.getCtaTextView().setText(view.getContext().getString(R.string.bz_cta_reward, nativeAd.getAvailableReward(), callToAction));
            view.showRewardImage(CtaView.ImageType.Default);
        } else {
            // With nothing to earn, only the ad's own call-to-action text is shown and the image
            // is hidden outright.
            view.getCtaTextView().setText(callToAction);
            view.getRewardImageView().setVisibility(android.view.View.GONE);
        }
    }
}
