/*
 * Activity lifecycle listener that reports each resumed activity, by its class name, through
 * ApplicationEventTracker. Activities whose class name starts with the SDK package prefix are
 * tagged BUZZAD, and all others are tagged PUBLISHERAPP. The remaining callbacks only reject null
 * arguments and do nothing else. The tracker, log tag and package prefix are set once in the
 * constructor.
 */
package com.zenvitec.buzzad.benefit.core.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenvitec.lib.BuzzLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class DailyActiveUserCollector implements Application.ActivityLifecycleCallbacks {
    public final String buzzadPackage;
    public final ApplicationEventTracker eventTracker;
    public final String logTag;

    public DailyActiveUserCollector() {
        // Passing mask 1 tells the next constructor to substitute a new ApplicationEventTracker
        // for the null argument.
        this(null, 1, null);
    }

    public DailyActiveUserCollector(ApplicationEventTracker applicationEventTracker, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask marks the tracker as omitted. When it is set, a new tracker replaces the
        // argument, so the no-argument constructor never reaches the null check below.
        this((mask & 1) != 0 ? new ApplicationEventTracker() : applicationEventTracker);
    }

    public DailyActiveUserCollector(ApplicationEventTracker applicationEventTracker) {
        if (applicationEventTracker == null) {
            Intrinsics.checkNotNullParameter(null, "applicationEventTracker");
            throw null;
        }
        this.eventTracker = applicationEventTracker;
        this.logTag = "DailyActiveUserCollector";
        // Package prefix that decides whether a resumed activity belongs to the SDK.
        this.buzzadPackage = "com.zenvitec.buzzad.benefit";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null) {
            // Starts as the host app's category and changes only for activities inside the SDK
            // package.
            ApplicationEventTracker.EventType eventType = ApplicationEventTracker.EventType.PUBLISHERAPP;
            try {
                String name = activity.getClass().getName();
                Intrinsics.checkExpressionValueIsNotNull(name, "activityName");
                // Activities inside the SDK package count as SDK events
                if (StringsKt.startsWith(name, this.buzzadPackage, false)) {
                    eventType = ApplicationEventTracker.EventType.BUZZAD;
                }
                // The activity's fully qualified class name is used as the event name.
                this.eventTracker.trackEvent(eventType, name);
            } catch (Exception e) {
                // Any exception from getting the name or tracking is logged and swallowed, so a
                // tracking failure does not propagate out of the resume callback.
                BuzzLog.Companion.e(this.logTag, e);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        } else if (outState == null) {
            Intrinsics.checkNotNullParameter(null, "outState");
            throw null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
    }
}
