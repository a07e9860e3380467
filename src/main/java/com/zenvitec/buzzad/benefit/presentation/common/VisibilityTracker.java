/*
 * Polls a view every CHECK_INTERVAL_MILLIS on the main thread and tells the listener each time its
 * on-screen state flips, and once on the first check. ImpressionTracker uses visibleRatio and the
 * same interval. The constructor posts the first check and every check reposts itself until
 * destroy().
 */
package com.zenvitec.buzzad.benefit.presentation.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches whether a view is on screen (shown, in a started screen, with some of it inside the
 * window) and reports each change.
 */
public class VisibilityTracker {
    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(boolean isVisible);
    }

    static final long CHECK_INTERVAL_MILLIS = 100;

    private final View view;
    private final OnVisibilityChangeListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Rect rect = new Rect();
    /**
     * Boxed so that null means no check has run yet, which makes the first result always reported.
     */
    private Boolean visible;
    private boolean destroyed;

    public VisibilityTracker(View view, OnVisibilityChangeListener listener) {
        this.view = view;
        this.listener = listener;
        handler.post(this::check);
    }

    /**
     * The part of the view on screen, from 0 to 1.
     */
    static float visibleRatio(View view, Rect rect) {
        // The zero width and height tests run before the division below, so it never divides by
        // zero; getGlobalVisibleRect returns false when no part lies inside the window.
        if (!view.isShown() || !isScreenStarted(view) || view.getWidth() == 0
                || view.getHeight() == 0 || !view.getGlobalVisibleRect(rect)) {
            return 0f;
        }
        // Clipped area over full area: a 100x200 view with 100x50 on screen gives 5000 / 20000 =
        // 0.25.
        return (float) rect.width() * rect.height() / ((float) view.getWidth() * view.getHeight());
    }

    /**
     * False once the view's screen is stopped (another screen covers it).
     */
    static boolean isScreenStarted(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrappers until one is a LifecycleOwner, such as an activity behind a
        // themed wrapper; a context with no owner at all counts as started.
        while (context instanceof ContextWrapper && !(context instanceof LifecycleOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof LifecycleOwner)
                || ((LifecycleOwner) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void check() {
        if (destroyed) {
            return;
        }
        boolean nowVisible = visibleRatio(view, rect) > 0f;
        if (visible == null || visible != nowVisible) {
            visible = nowVisible;
            listener.onVisibilityChanged(nowVisible);
        }
        handler.postDelayed(this::check, CHECK_INTERVAL_MILLIS);
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
