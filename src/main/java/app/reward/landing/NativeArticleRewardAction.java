/*
 * The pool applies this to each article, marking the article's landing reward as rewarded.
 * Articles without a landing event or reward are skipped.
 */
package app.reward.landing;

import com.zenvitec.buzzad.benefit.core.models.Event;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticlePool;

public class NativeArticleRewardAction implements NativeArticlePool.Action {

    @Override
    public void onItem(NativeArticle nativeArticle) {
        final Event landingEvent
                = nativeArticle.getArticle().getEvent(Event.Type.LANDING);

        if (landingEvent != null && landingEvent.getReward() != null) {
            landingEvent.getReward().markAsRewarded();
        }
    }
}
