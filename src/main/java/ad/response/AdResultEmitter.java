package ad.response;

import io.reactivex.plugins.RxJavaPlugins;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResponse;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;
import com.zenvitec.buzzad.benefit.core.network.ApiException;


import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * {@link SingleOnSubscribe} that emits an {@link AdResult} built from the response.
 *
 * A response without result is emitted as a server error
 */
public final class AdResultEmitter<T> implements SingleOnSubscribe<AdResult> {
    public final AdResponse response;

    public AdResultEmitter(AdResponse adResponse) {
        this.response = adResponse;
    }

    /**
     * Results and errors go to the given emitter.
     */
    @Override
    public final void subscribe(SingleEmitter<AdResult> emitter) {
        // A response without result becomes SERVER_ERROR; when tryOnError returns false, the error goes
        // to RxJavaPlugins.onError instead.
        if (response.getResult() == null) {
            ApiException error = new ApiException(ApiException.ErrorType.SERVER_ERROR);

            if (!emitter.tryOnError(error)) {
                RxJavaPlugins.onError(error);
            }
        } else {
            // The result carries only the response's ads and paging key.
            AdResult result = new AdResult(response.getResult().getAds(),
                    response.getResult().getPagingKey());

            emitter.onSuccess(result);
        }
    }
}
