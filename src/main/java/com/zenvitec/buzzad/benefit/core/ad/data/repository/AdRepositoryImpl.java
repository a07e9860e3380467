/*
 * Implements the domain AdRepository by handing each fetch straight to the injected AdDataSource,
 * with no caching, retry or mapping of its own.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.AdDataSource;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository;

import io.reactivex.Single;

/**
 * Ads come from the remote data source only.
 */
public final class AdRepositoryImpl implements AdRepository {
    public final AdDataSource adDataSource;

    public AdRepositoryImpl(AdDataSource adDataSource) {
        this.adDataSource = adDataSource;
    }

    @Override
    public Single<AdResult> fetchAds(AdRequest adRequest) {
        return adDataSource.fetchAds(adRequest);
    }
}
