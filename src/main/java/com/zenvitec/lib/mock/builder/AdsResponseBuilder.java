/*
 * Builds an AdsResponse from ad entities and an optional paging key. Each ads call fills a fresh
 * Ads list through its block and appends all of it, so repeated calls accumulate entities in
 * order.
 */
package com.zenvitec.lib.mock.builder;

import com.zenvitec.lib.apiclient.feature.ad.AdEntity;
import com.zenvitec.lib.apiclient.feature.ad.AdsResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdsResponseBuilder {
    public final List<AdEntity> adEntities;
    public String pagingKey;

    public AdsResponseBuilder() {
        adEntities = new ArrayList<>();
    }

    public final AdsResponse build() {
        // pagingKey is null unless it was set; the builder's own entity list is passed, not a
        // copy.
        return new AdsResponse(adEntities, pagingKey);
    }

    public final void ads(Function1<? super Ads, Unit> block) {
        if (block != null) {
            Ads ads = new Ads();
            block.invoke(ads);
            adEntities.addAll(ads);
            return;
        }
        Intrinsics.checkParameterIsNotNull(block, "block");
        throw null;
    }

    public final String getPagingKey() {
        return pagingKey;
    }

    public final void setPagingKey(String pagingKey) {
        this.pagingKey = pagingKey;
    }
}
