/*
 * Builds an ad request for the config's unit that asks only for native, video and SDK ads, and
 * delivers the reply on the main thread to the single listener as NativeAd wrappers. pagingKey and
 * lastPageLoaded are the state shared between calls: a reset clears them, each successful reply
 * updates them, and once the last page is reached, loads answer at once with empty lists. Errors,
 * including a reply without an ads list, go to onError.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdRequestParams;
import com.zenvitec.buzzad.benefit.core.ad.AdType;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.network.ApiException;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads a unit's feed page by page; each load continues from the paging key of the last one
 * unless it is a reset. The server sends no articles with ads, so the article list is empty.
 * After a load without a paging key (the last page), loads bring nothing until a reset.
 */
public class FeedObjectsLoader {
    private static final String SUPPORTED_TYPES = AdType.NATIVE + "," + AdType.VIDEO + "," + AdType.SDK;

    public interface OnFeedObjectsLoadedListener {
        void onFeedObjectsLoaded(List<NativeAd> nativeAds, List<NativeArticle> nativeArticles);

        void onError(AdError adError);
    }

    private final FeedConfig feedConfig;
    @Nullable
    private String pagingKey;
    private boolean lastPageLoaded;
    @Nullable
    private OnFeedObjectsLoadedListener listener;

    public FeedObjectsLoader(FeedConfig feedConfig) {
        this.feedConfig = feedConfig;
    }

    public void setOnFeedObjectsLoadedListener(OnFeedObjectsLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * @param revenueTypes the revenue types to ask for (e.g. ["CPS"]), or null for all
     * @param category     the shopping category, or null for all
     */
    public void load(boolean reset, @Nullable String revenueTypes, @Nullable String category) {
        // The reset has to run before the last-page check, so a reset after the final page asks
        // for page one again.
        if (reset) {
            pagingKey = null;
            lastPageLoaded = false;
        }
        if (lastPageLoaded) {
            if (listener != null) {
                // Reported as an empty success, not as an error, and no request is made.
                listener.onFeedObjectsLoaded(Collections.emptyList(), Collections.emptyList());
            }
            return;
        }
        String unitId = feedConfig.getUnitId();
        AdRequestParams params = new AdRequestParams(unitId, SUPPORTED_TYPES, null, pagingKey, BuzzAdBenefit.getInstance().isAnonymousGateInstalled(), revenueTypes, category);
        // The returned subscription is not kept; the reply goes to the listener set when it
        // arrives, not the one set when load was called.
        BuzzAdBenefit.getInstance().getBenefitComponent().fetchAdUseCase().fetchAds(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    OnFeedObjectsLoadedListener listener = this.listener;
                    // Paging state is left as it was, so the next load without a reset asks for
                    // the same page again.
                    if (result.getAds() == null) {
                        if (listener != null) {
                            listener.onError(new AdError(ApiException.ErrorType.EMPTY_RESPONSE));
                        }
                        return;
                    }
                    pagingKey = result.getPagingKey();
                    // A null key ends paging; any other key is sent by the next load without a
                    // reset.
                    lastPageLoaded = pagingKey == null;
                    List<NativeAd> nativeAds = new ArrayList<>();
                    for (Ad ad : result.getAds()) {
                        nativeAds.add(new NativeAd(unitId, ad));
                    }
                    if (listener != null) {
                        listener.onFeedObjectsLoaded(nativeAds, Collections.emptyList());
                    }
                }, throwable -> {
                    OnFeedObjectsLoadedListener listener = this.listener;
                    if (listener != null) {
                        // Errors that are already AdError pass through, others are wrapped, and
                        // the paging state stays unchanged.
                        listener.onError(throwable instanceof AdError ? (AdError) throwable : new AdError(throwable));
                    }
                });
    }
}
