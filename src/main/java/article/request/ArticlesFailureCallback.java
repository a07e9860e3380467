package article.request;

import com.zenvitec.buzzad.benefit.core.article.ArticlesRequest;
import com.zenvitec.lib.BuzzLog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Calls {@link ArticlesRequest.ArticlesRequestListener#onFailure} with given error
 */
public final class ArticlesFailureCallback implements Response.ErrorListener {
    public final ArticlesRequest.ArticlesRequestListener listener;

    public ArticlesFailureCallback(ArticlesRequest.ArticlesRequestListener listener) {
        this.listener = listener;
    }

    /**
     * The error is logged even when no listener was given.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        BuzzLog.e("ArticlesRequest", error);
        // A null listener is allowed; the failure is then only logged. The error reaches the
        // listener wrapped in a Response.
        ArticlesRequest.ArticlesRequestListener listener = this.listener;
        if (listener != null) {
            listener.onFailure(Response.error(error));
        }
    }
}
