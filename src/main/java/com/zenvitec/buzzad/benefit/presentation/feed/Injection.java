package com.zenvitec.buzzad.benefit.presentation.feed;

/**
 * The feed's shared objects: one cache for the ad tab and one for the shopping tab, filled by
 * {@link FeedHandler} and the tabs' view models alike.
 */
public final class Injection {
    private static final FeedObjectsHolder feedAdsHolder = new FeedObjectsHolder();
    private static final FeedObjectsHolder feedCpsHolder = new FeedObjectsHolder();

    private Injection() {
    }

    public static FeedObjectsHolder getFeedAdsUseCase() {
        return feedAdsHolder;
    }

    public static FeedObjectsHolder getFeedCpsUseCase() {
        return feedCpsHolder;
    }
}
