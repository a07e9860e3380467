/*
 * Polls a view on the main thread every CHECK_INTERVAL_MILLIS and calls the listener once, when at
 * least minVisibleRatio of it has stayed visible for longer than IMPRESSION_MILLIS in a row. The
 * constructor posts the first check, and each check reposts itself until the impression fires or
 * destroy() runs. Any check below the ratio resets the running total to zero, so a brief scroll
 * away starts the count over.
 */
package com.zenvitec.buzzad.benefit.presentation.common;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Reports a view once it has been on screen long enough: at least the given part of it (half by
 * default) for a second without a break.
 */
public class ImpressionTracker {
    public interface OnImpressListener {
        void onImpress(View view);
    }

    static final long IMPRESSION_MILLIS = 1000;

    private final View view;
    private final float minVisibleRatio;
    private final OnImpressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Rect rect = new Rect();
    private long visibleMillis;
    private boolean impressed;
    private boolean destroyed;

    public ImpressionTracker(View view, OnImpressListener listener) {
        this(view, 0.5f, listener);
    }

    public ImpressionTracker(View view, float minVisibleRatio, OnImpressListener listener) {
        this.view = view;
        this.minVisibleRatio = minVisibleRatio;
        this.listener = listener;
        handler.post(this::check);
    }

    private void check() {
        if (destroyed || impressed) {
            return;
        }
        if (VisibilityTracker.visibleRatio(view, rect) >= minVisibleRatio) {
            visibleMillis += VisibilityTracker.CHECK_INTERVAL_MILLIS;
        } else {
            visibleMillis = 0;
        }
        // Strictly greater: with 100 ms checks, ten visible checks in a row reach exactly 1000 and
        // do not fire; the eleventh reaches 1100 and does.
        if (visibleMillis > IMPRESSION_MILLIS) {
            impressed = true;
            listener.onImpress(view);
            return;
        }
        handler.postDelayed(this::check, VisibilityTracker.CHECK_INTERVAL_MILLIS);
    }

    public boolean isImpressed() {
        return impressed;
    }

    public void destroy() {
        destroyed = true;
        // Drops any pending check; the destroyed flag also makes a check that still runs return at
        // once.
        handler.removeCallbacksAndMessages(null);
    }
}
