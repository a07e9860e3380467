/*
 * A ViewPager that ignores touch input, so pages change only through code such as setCurrentItem.
 * It also keeps a lazily created map from view id to View for repeated lookups. Both constructors
 * reject a null context after calling the superclass.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FeedViewPager extends ViewPager {
    public HashMap viewCache;

    public FeedViewPager(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so ids that are not found are searched again on every
        // call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View found = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }

    // Touch handling is disabled, so pages cannot be swiped.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Never intercepting leaves touch events to the pager's children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false declines every gesture the pager itself receives, so the event is handed
        // back up the view tree.
        return false;
    }

    public FeedViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }
}
