package ad.fetch;

import com.zenvitec.buzzad.benefit.core.ad.PostRewardRequest;
import com.zenvitec.buzzad.benefit.core.ad.PostRewardResponse;
import com.zenvitec.lib.BuzzLog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Calls {@link PostRewardRequest.PostRewardRequestListener#onFailure} with given error
 */
public final class PostRewardFailureCallback implements Response.ErrorListener {
    public final PostRewardRequest.PostRewardRequestListener listener;

    public PostRewardFailureCallback(PostRewardRequest.PostRewardRequestListener listener) {
        this.listener = listener;
    }

    /**
     * The error is logged even when no listener was given.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        BuzzLog.e("PostRewardRequest", error);
        // A null listener is allowed; the failure is then only logged. The error reaches the
        // listener wrapped in a Response.
        PostRewardRequest.PostRewardRequestListener listener = this.listener;
        if (listener != null) {
            listener.onFailure(Response.<PostRewardResponse>error(error));
        }
    }
}
