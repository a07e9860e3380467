package article.request;

import com.zenvitec.buzzad.benefit.core.article.ArticlesRequest;
import com.zenvitec.lib.BuzzLog;

import h.c.b.q_2;
import h.c.b.v;

/**
 * Calls {@link ArticlesRequest.ArticlesRequestListener#onFailure} with given error
 */
public final class ArticlesFailureCallback implements q_2.a {
    public final ArticlesRequest.ArticlesRequestListener listener;

    public ArticlesFailureCallback(ArticlesRequest.ArticlesRequestListener listener) {
        this.listener = listener;
    }

    /**
     * The error is logged even when no listener was given.
     */
    @Override
    public void a(v error) {
        BuzzLog.e("ArticlesRequest", error);
        // A null listener is allowed; the failure is then only logged. The error reaches the
        // listener wrapped in q_2.
        ArticlesRequest.ArticlesRequestListener listener = this.listener;
        if (listener != null) {
            listener.onFailure(new q_2<>(error));
        }
    }
}
