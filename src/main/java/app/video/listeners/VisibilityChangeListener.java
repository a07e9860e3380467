package app.video.listeners;

import com.zenvitec.buzzad.benefit.presentation.common.VisibilityTracker;
import com.zenvitec.buzzad.benefit.presentation.video.VideoAdView;

/**
 * Forwards visibility changes to VideoAdView.handleVisibilityChange. The isVisible flag is not
 * passed on, so the handler gets only the view.
 */
public class VisibilityChangeListener implements VisibilityTracker.OnVisibilityChangeListener {

    public final VideoAdView view;

    public VisibilityChangeListener(VideoAdView view) {
        this.view = view;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        VideoAdView.handleVisibilityChange(this.view);
    }
}
