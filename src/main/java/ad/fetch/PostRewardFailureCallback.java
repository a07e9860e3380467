package ad.fetch;

import com.zenvitec.buzzad.benefit.core.ad.PostRewardRequest;
import com.zenvitec.lib.BuzzLog;

import h.c.b.q_2;
import h.c.b.v;

/**
 * Calls {@link PostRewardRequest.PostRewardRequestListener#onFailure} with given error
 */
public final class PostRewardFailureCallback implements q_2.a {
    public final PostRewardRequest.PostRewardRequestListener listener;

    public PostRewardFailureCallback(PostRewardRequest.PostRewardRequestListener listener) {
        this.listener = listener;
    }

    /**
     * The error is logged even when no listener was given.
     */
    @Override
    public void a(v error) {
        BuzzLog.e("PostRewardRequest", error);
        // A null listener is allowed; the failure is then only logged. The error reaches the
        // listener wrapped in q_2.
        PostRewardRequest.PostRewardRequestListener listener = this.listener;
        if (listener != null) {
            listener.onFailure(new q_2<>(error));
        }
    }
}
