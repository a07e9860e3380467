/*
 * A native ad event listener holding one CtaPresenter. It binds the ad to that presenter again
 * whenever the ad reports a click or a participation. Impression, reward-request and reward events
 * are accepted and ignored.
 */
package app.interstitial.dialog.ui;

import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

public class DialogNativeAdEventListener implements NativeAdView.OnNativeAdEventListener {
    public final CtaPresenter presenter;

    public DialogNativeAdEventListener(CtaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onImpressed(NativeAdView nativeAdView, NativeAd nativeAd) {

    }

    @Override
    public void onClicked(NativeAdView nativeAdView, NativeAd nativeAd) {
        // The same presenter instance is bound again on each event, so no new presenter is created
        // per click; onParticipated below does the same.
        this.presenter.bind(nativeAd);
    }

    @Override
    public void onParticipated(NativeAdView nativeAdView, NativeAd nativeAd) {
        this.presenter.bind(nativeAd);
    }

    @Override
    public void onRewardRequested(NativeAdView nativeAdView, NativeAd nativeAd) {

    }

    @Override
    public void onRewarded(NativeAdView nativeAdView, NativeAd nativeAd, RewardResult rewardResult) {

    }
}
