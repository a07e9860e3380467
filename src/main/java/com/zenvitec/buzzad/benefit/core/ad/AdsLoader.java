/*
 * Turns an AdRequestConfig into AdRequestParams and runs the SDK's fetch use case. Results go to
 * AdsLoadCallback and failures to AdsErrorCallback, both built around the caller's listener. The
 * pagingKey field is the only state carried from one load to the next.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.Collection;

import ad.fetch.AdsErrorCallback;
import ad.fetch.AdsLoadCallback;

/**
 * Loads the ads of a unit page by page; each load continues from the paging key of the last one.
 */
public final class AdsLoader {
    public interface OnAdsLoadedListener {
        void onAdsLoaded(Collection<Ad> ads);

        void onError(AdError error);
    }

    public final String unitId;
    /** the paging key of the next page, set by {@link AdsLoadCallback} */
    public String pagingKey;

    public AdsLoader(String unitId) {
        this.unitId = unitId;
    }

    public void load(OnAdsLoadedListener listener, AdRequestConfig config) {
        // Joins the type names with commas, so [NATIVE, VIDEO] becomes "NATIVE,VIDEO".
        StringBuilder types = new StringBuilder();
        for (AdType type : config.supportedTypes) {
            if (types.length() > 0) {
                types.append(',');
            }
            types.append(type.name());
        }
        // The paging key is read at call time, so a second load started before the first one
        // answers asks for the same page. Revenue types and CPS category are always null from
        // here.
        AdRequestParams params = new AdRequestParams(unitId, types.toString(), config.count, pagingKey,
                BuzzAdBenefit.getInstance().isAnonymousGateInstalled(), null, null);
        // The returned subscription is not kept, so a load cannot be cancelled through this class.
        BuzzAdBenefit.getInstance().getBenefitComponent().fetchAdUseCase().fetchAds(params)
                .subscribe(new AdsLoadCallback(this, listener), new AdsErrorCallback(listener));
    }
}
