/*
 * Makes a LinearLayout that opens the feed when tapped. The click listener looks up the FeedConfig
 * for the current unitId in the global BuzzAdBenefit config and runs a NavigateToFeedCommand with
 * it. Because unitId is read at click time, it can be set or changed after construction, and when
 * no config is found the tap does nothing. The layout also keeps a cache for child view lookups.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToFeedLayout extends LinearLayout {
    public HashMap cachedViews;

    /**
     * Must be set through setUnitId before a tap; the click listener reads it on each click.
     */
    public String unitId;

    public final void setUnitId(String unitId) {
        // Intrinsics.checkNotNullParameter throws for the null parameter
        if (unitId == null) {
            Intrinsics.checkNotNullParameter(null, "unitId");
            throw null;
        }
        this.unitId = unitId;
    }

    // Bits of mask tell which trailing arguments take their defaults
    public NavigateToFeedLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (bits 2 and 4) turns attrs into null and defStyleAttr into 0, while mask
        // 4 keeps attrs and zeroes only the style.
        this(
                context,
                ((mask & 2) != 0 ? null : attrs),
                ((mask & 4) != 0 ? 0 : defStyleAttr));
    }

    public NavigateToFeedLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        setOnClickListener(view -> {
            BuzzAdBenefit instance = BuzzAdBenefit.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "BuzzAdBenefit.getInstance()");
            // Looked up on every tap, so it reflects whatever config is registered for the unit at
            // that moment.
            FeedConfig feedConfig = (FeedConfig) instance.getConfig()
                    .getUnitConfig(unitId, FeedConfig.class);
            if (feedConfig != null) {
                // Passes the construction context; the command keeps only that context's
                // application context.
                NavigateToFeedCommand.Companion
                        .with(context, feedConfig)
                        .execute();
            }
        });
    }

    public NavigateToFeedLayout(Context context) {
        // Mask 6 yields null attrs and style 0.
        this(context, null, 0, 6, null);
    }

    public NavigateToFeedLayout(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and uses style 0.
        this(context, attrs, 0, 4, null);
    }

    /**
     * Call this after children are replaced, since cached entries would otherwise point at the old
     * views.
     */
    public void clearFindViewByIdCache() {
        HashMap cache = this.cachedViews;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * A null lookup is stored but reads back as null, so missing ids are searched again on each
     * call. Entries are not dropped when children change; call clearFindViewByIdCache for that.
     */
    public View findCachedViewById(int id) {
        // The cache is created lazily on first lookup; ids are boxed to Integer keys.
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }
}
