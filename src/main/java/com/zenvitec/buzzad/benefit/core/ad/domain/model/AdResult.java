/*
 * Holds one page of ads and the paging key to use in the next AdRequest.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.model;

import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.List;

/**
 * The ads of one response and the key of the next page.
 */
public final class AdResult {
    /**
     * Stored as given, without copying.
     */
    public final List<Ad> ads;
    public final String pagingKey;

    public AdResult(List<Ad> ads, String pagingKey) {
        this.ads = ads;
        this.pagingKey = pagingKey;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public String getPagingKey() {
        return pagingKey;
    }
}
