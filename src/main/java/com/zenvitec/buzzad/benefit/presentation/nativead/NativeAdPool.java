/*
 * A single app-wide set of NativeAd objects that lets code reach every live wrapper of the same
 * server ad id. Views add to it when they bind, and iterateAds runs an action on each match.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Every native ad on show, so that what happens to one copy of a campaign (a reward) reaches the
 * others. Held weakly: an ad no screen holds leaves the pool.
 */
public final class NativeAdPool {
    public interface Action {
        void onItem(NativeAd nativeAd);
    }

    private static final NativeAdPool INSTANCE = new NativeAdPool();

    /**
     * NativeAd does not override equals, so two wrappers of the same server ad are both kept;
     * membership is per object.
     */
    private final Set<NativeAd> ads = Collections.newSetFromMap(new WeakHashMap<>());

    public static NativeAdPool getInstance() {
        return INSTANCE;
    }

    /**
     * Adding the same object again changes nothing.
     */
    public synchronized void add(NativeAd nativeAd) {
        ads.add(nativeAd);
    }

    /**
     * Runs the action on each pooled ad of the given ad id.
     */
    public void iterateAds(long adId, Action action) {
        ArrayList<NativeAd> copies;
        // Only the copy is made under the lock, so the actions run unlocked and may call add
        // without deadlocking or disturbing the loop.
        synchronized (this) {
            copies = new ArrayList<>(ads);
        }
        for (NativeAd nativeAd : copies) {
            // Matching is by the server ad's id, not by unit, so wrappers from different units
            // that share an ad id all get the action.
            if (nativeAd.getAd().getId() == adId) {
                action.onItem(nativeAd);
            }
        }
    }
}
