/*
 * Static holders for state shared across the feed: two FeedObjectsHolder caches, created with the
 * class, and a PrivacyPolicyUseCase created lazily. The caches live as long as the class stays
 * loaded, so entries remain until someone removes them.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;
import com.zenvitec.buzzad.benefit.privacy.data.repository.PrivacyPolicyRepositoryImpl;

/**
 * The feed's shared objects: one cache for the ad tab and one for the shopping tab, filled by
 * {@link FeedHandler} and the tabs' view models alike, and the privacy-policy answer they check.
 */
public final class Injection {
    /**
     * Final and created when the class loads, so every caller sees the same two instances.
     */
    private static final FeedObjectsHolder feedAdsHolder = new FeedObjectsHolder();
    private static final FeedObjectsHolder feedCpsHolder = new FeedObjectsHolder();
    private static PrivacyPolicyUseCase privacyPolicyUseCase;

    private Injection() {
    }

    public static FeedObjectsHolder getFeedAdsHolder() {
        return feedAdsHolder;
    }

    public static FeedObjectsHolder getFeedCpsHolder() {
        return feedCpsHolder;
    }

    /**
     * Built on first use from the initialised SDK's context.
     */
    public static synchronized PrivacyPolicyUseCase getPrivacyPolicyUseCase() {
        // Synchronized so that two first calls cannot build two instances; every later call
        // returns the same one.
        if (privacyPolicyUseCase == null) {
            privacyPolicyUseCase = new PrivacyPolicyUseCase(
                    new PrivacyPolicyRepositoryImpl(BuzzAdBenefit.getInstance().context),
                    new PrivacyPolicyEventManager());
        }
        return privacyPolicyUseCase;
    }
}
