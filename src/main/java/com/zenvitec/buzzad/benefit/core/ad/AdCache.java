/*
 * Keeps the ads loaded in this process in a plain HashMap keyed by ad id.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.HashMap;
import java.util.Map;

/**
 * The ads loaded in this process, by id.
 */
public final class AdCache {
    public final Map<Long, Ad> ads = new HashMap<>();

    public void put(Ad ad) {
        // An ad with an id already present replaces the earlier one. Nothing here synchronizes
        // access.
        ads.put(ad.getId(), ad);
    }

    public Ad get(long id) {
        // Returns null for an id that was never put.
        return ads.get(id);
    }
}
