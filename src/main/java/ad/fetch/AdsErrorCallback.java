/*
 * Casts each received object to Throwable, wraps it in an AdError and passes it to the stored
 * listener's onError.
 */
package ad.fetch;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;

/**
 * Call {@link AdsLoader.OnAdsLoadedListener#onError} with converted errors.
 */
public class AdsErrorCallback implements io.reactivex.functions.Consumer<Object> {
    public final AdsLoader.OnAdsLoadedListener listener;

    public AdsErrorCallback(AdsLoader.OnAdsLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object o) throws Exception {
        // A non-Throwable value throws ClassCastException here, so the listener is not called.
        Throwable error = (Throwable) o;
        listener.onError(new AdError(error));
    }
}
