/*
 * Counts on the main thread in fixed steps. Each tick is posted TICK_MILLIS after the last, adds
 * one step and reports progress; the chain ends when the target is reached or the timer is paused
 * or stopped. stopTimer is final, and start() never runs the timer again after it.
 */
package com.zenvitec.buzzad.browser;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts the time the landing page is in front (between {@link #start()} and {@link #pause()})
 * and tells the listener as it goes and when the target time is reached.
 */
public class LandingTimeTracker {
    public interface OnTimerStateChangeListener {
        void onProgressChanged(long elapsedMillis, long targetMillis);

        void onTargetTimePassed(long targetTime);
    }

    static final long TICK_MILLIS = 100;

    private final long targetMillis;
    private final OnTimerStateChangeListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private long elapsedMillis;
    private boolean running;
    private boolean stopped;

    public LandingTimeTracker(long targetMillis, OnTimerStateChangeListener listener) {
        this.targetMillis = targetMillis;
        this.listener = listener;
    }

    public void start() {
        // running prevents a second tick chain when start() is called twice.
        if (!running && !stopped) {
            running = true;
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void stopTimer() {
        stopped = true;
        pause();
    }

    private void tick() {
        if (!running) {
            return;
        }
        // Time is counted per finished step, so pausing 150 ms after start() counts 100 ms and the
        // unfinished 50 ms is lost. Example: a 3000 ms target is reached on the 30th tick.
        elapsedMillis += TICK_MILLIS;
        listener.onProgressChanged(elapsedMillis, targetMillis);
        if (stopped) {
            return;
        }
        if (elapsedMillis >= targetMillis) {
            listener.onTargetTimePassed(targetMillis);
        } else {
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }
}
