/*
 * Measures the total time a lifecycle owner spends resumed and reports it once on destroy as the
 * "duration" entry of a feed session event. Resume and pause callbacks must alternate for the sum
 * to be right.
 */
package com.zenvitec.buzzad.benefit.presentation.bi;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;
import java.util.Map;

public class FeedActivityEventTracker implements LifecycleObserver {
    public final FeedEventTracker eventTracker;
    public final Map<String, Object> eventParams;
    /**
     * Accumulates milliseconds across resume and pause pairs. For example, resumed at 1000 and
     * paused at 4000, then resumed at 10000 and paused at 12000, gives 5000.
     */
    public long elapsedTime = 0;
    public long resumedAt = 0;

    public FeedActivityEventTracker(FeedEventTracker eventTracker) {
        this(eventTracker, new HashMap<>());
    }

    /**
     * The given map is stored as is, so the "duration" entry is written into the caller's own map.
     */
    public FeedActivityEventTracker(FeedEventTracker eventTracker, Map<String, Object> eventParams) {
        this.eventTracker = eventTracker;
        this.eventParams = eventParams;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumed() {
        resumedAt = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPaused() {
        elapsedTime += System.currentTimeMillis() - resumedAt;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyed() {
        eventParams.put("duration", elapsedTime);
        eventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.SESSION, eventParams);
    }
}
