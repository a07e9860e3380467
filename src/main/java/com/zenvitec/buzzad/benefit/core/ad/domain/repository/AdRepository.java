/*
 * Domain boundary for fetching ads: one AdRequest in, one Single of AdResult out. AdRepositoryImpl
 * is the shown implementation.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.repository;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;

import io.reactivex.Single;

public interface AdRepository {
    Single<AdResult> fetchAds(AdRequest adRequest);
}
