/*
 * Answers the video presenter's click check by asking the wrapped ad view: a click is allowed only
 * when the view's click event and its listener's video play event both return true.
 */
package app.media.clickcheck;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.video.VideoAdContract;

public class NativeClickChecker implements VideoAdContract.Presenter.ClickChecker {

    public final NativeAdView adView;

    public NativeClickChecker(NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public boolean canClick() {
        // The && short-circuits, so onVideoPlayEvent is never called when onClickEvent returns
        // false.
        return this.adView.onClickEvent() && this.adView.eventListener.onVideoPlayEvent();
    }
}
