/*
 * Contract for the source of ads: each AdRequest gives one Single that emits an AdResult or fails.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;

import io.reactivex.Single;

public interface AdDataSource {
    Single<AdResult> fetchAds(AdRequest adRequest);
}
