/*
 * Opens the feed screen for a configured unit as a deferred command. with() captures the
 * application context weakly together with a FeedConfig. execute() later starts FeedActivity,
 * passing the unit id and the whole config as intent extras. If the config has no unit id, or the
 * context has been collected, execute does nothing; the static with simply forwards to the
 * companion.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.navigation;

import android.content.Context;
import android.content.Intent;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToFeedCommand implements NavigateCommand {
    public static final Companion Companion = new Companion(null);

    /**
     * Held weakly so a pending command does not keep the context alive; execute must cope with it
     * being cleared.
     */
    public final WeakReference<Context> contextRef;
    public final FeedConfig feedConfig;

    // The last parameter is the default-arguments marker
    public NavigateToFeedCommand(WeakReference<Context> contextRef, FeedConfig feedConfig, DefaultConstructorMarker marker) {
        this.contextRef = contextRef;
        this.feedConfig = feedConfig;
    }

    @Override
    public void execute() {
        // Both the unit id check and the context check skip the launch silently instead of
        // throwing.
        String unitId = feedConfig.getUnitId();
        if (unitId != null) {
            Context context = contextRef.get();
            if (context != null) {
                Intent intent = new Intent(context, FeedActivity.class);
                intent.putExtra("com.zenvitec.buzzad.benefit.presentation.feed.EXTRA_UNIT_ID", unitId);
                intent.putExtra("com.zenvitec.buzzad.benefit.presentation.feed.EXTRA_CONFIG", feedConfig);
                // Required because the stored context is the application context, not an activity,
                // and starting an activity from a non-activity context needs a new task; setFlags
                // also replaces any flags set earlier.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public static final NavigateCommand with(Context context, FeedConfig config) {
        return Companion.with(context, config);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}

        public final NavigateCommand with(Context context, FeedConfig feedConfig) {
            // Intrinsics.checkNotNullParameter throws for the null parameter
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            if (feedConfig == null) {
                Intrinsics.checkNotNullParameter(null, "feedConfig");
                throw null;
            }
            // Stores the application context instead of the caller's context, so an activity
            // passed in is not retained; this is also why execute adds the new-task flag.
            return new NavigateToFeedCommand(
                    new WeakReference<>(context.getApplicationContext()),
                    feedConfig,
                    null);
        }
    }
}
