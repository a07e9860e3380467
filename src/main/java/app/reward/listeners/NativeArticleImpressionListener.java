/*
 * Forwards an impression of a NativeArticleView to that view's presenter through onImpressed. The
 * impressed View argument is ignored, and nothing happens if the presenter is null at that moment.
 */
package app.reward.listeners;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView;
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker;

public class NativeArticleImpressionListener implements ImpressionTracker.OnImpressListener {
    public final NativeArticleView view;

    public NativeArticleImpressionListener(NativeArticleView view) {
        this.view = view;
    }

    @Override
    public void onImpress(View v) {
        if (view.presenter != null) {
            view.presenter.onImpressed();
        }
    }
}
