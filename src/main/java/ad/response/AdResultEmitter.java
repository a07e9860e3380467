package ad.response;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResponse;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;
import com.zenvitec.buzzad.benefit.core.network.ApiException;

import h.f.a.e.h0.h_2;

import l.b.u;
import l.b.w;

/**
 * {@link w} that emits an {@link AdResult} built from the response.
 *
 * A response without result is emitted as a server error
 */
public final class AdResultEmitter<T> implements w<T> {
    public final AdResponse response;

    public AdResultEmitter(AdResponse adResponse) {
        this.response = adResponse;
    }

    /**
     * The observer must be an l.b.c0.e.e.a.a_2, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void a(u<AdResult> observer) {
        // A response without result becomes SERVER_ERROR; when c returns false, the error goes to
        // h_2.c0 instead.
        if (response.getResult() == null) {
            ApiException error = new ApiException(ApiException.ErrorType.SERVER_ERROR);

            if (!((l.b.c0.e.e.a.a_2) observer).c(error)) {
                h_2.c0(error);
            }
        } else {
            // The result carries only the response's ads and paging key.
            AdResult result = new AdResult(response.getResult().getAds(),
                    response.getResult().getPagingKey());
            l.b.c0.e.e.a.a_2 emitter = (l.b.c0.e.e.a.a_2) observer;

            emitter.b(result);
        }
    }
}
