package ad.fetch;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;
import com.zenvitec.buzzad.benefit.core.network.ApiException;

/**
 * Call {@link AdsLoader.OnAdsLoadedListener#onAdsLoaded} with valid results.
 * Call {@link AdsLoader.OnAdsLoadedListener#onError} if response is empty
 */
public class AdsLoadCallback implements io.reactivex.functions.Consumer<Object> {
    public final AdsLoader.OnAdsLoadedListener listener;
    public final AdsLoader loader;

    public AdsLoadCallback(AdsLoader loader,
                           AdsLoader.OnAdsLoadedListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    /**
     * A null ad list is reported as EMPTY_RESPONSE and leaves pagingKey untouched; an empty but non-null
     * list still counts as loaded.
     */
    @Override
    public void accept(Object o) throws Exception {
        AdResult result = (AdResult) o;
        if (result.getAds() == null) {
            listener.onError(new AdError(ApiException.ErrorType.EMPTY_RESPONSE));
        } else {
            // pagingKey is updated before the listener runs, so a load started from the listener uses the
            // new paging key.
            loader.pagingKey = result.getPagingKey();
            listener.onAdsLoaded(result.getAds());
        }
    }
}
