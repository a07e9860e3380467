/*
 * Stores each tracked event locally and uploads stored events in batches. Saving schedules one
 * delayed flush and checks the stored count after every save. The local source calls back on its
 * own thread, so the scheduling state is only touched inside posts to the main-thread handler.
 */
package com.zenvitec.bi.data.repository.event;

import android.os.Handler;
import android.os.Looper;

import com.zenvitec.bi.data.filter.EventFilter;
import com.zenvitec.bi.data.model.EventData;

import java.util.Collection;
import java.util.Collections;

import events.repository.EventsCountLimitListener;
import events.repository.EventsDeleteListener;
import events.repository.EventsFlushTask;
import events.repository.EventsLoadListener;

/**
 * Events are kept in the local source and uploaded in batches: a flush is scheduled when an event
 * is saved, and runs at once when more than 1000 events wait.
 */
public final class EventsDataRepository {
    /**
     * A flush runs 30 seconds after the save that scheduled it.
     */
    public static final long FLUSH_DELAY_MILLIS = 30_000L;

    /** true while a batch is being uploaded */
    public static boolean flushing;

    public final EventsDataSource localDataSource;
    public final EventsDataSource remoteDataSource;
    public final EventFilter eventFilter;
    /**
     * Bound to the main looper, so everything posted here runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A null value means no flush is scheduled. A non-null value blocks further scheduling, so
     * saves inside the 30-second window do not push the flush back.
     */
    public Runnable flushRunnable;
    public int retryCount;

    public EventsDataRepository(EventsDataSource localDataSource, EventsDataSource remoteDataSource,
                                EventFilter eventFilter) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.eventFilter = eventFilter;
        // The purge is queued on the local source's single thread before any save, so it runs
        // first.
        localDataSource.deleteStaleEvents(new EventsDeleteListener());
    }

    public EventFilter getEventFilter() {
        return eventFilter;
    }

    public void saveEvent(EventData event) {
        localDataSource.saveEvents(Collections.singletonList(event), new EventsDataSource.OnEventsSavedListener() {
            @Override
            public void onEventsSaved(Collection<EventData> events) {
                // The callback arrives on the local source's executor thread, and this post moves
                // the work to the main thread where flushRunnable lives.
                handler.post(() -> {
                    if (flushRunnable == null) {
                        flushRunnable = new EventsFlushTask(EventsDataRepository.this);
                        handler.postDelayed(flushRunnable, FLUSH_DELAY_MILLIS);
                    }
                    // The count is read after every save, whether or not a flush was already
                    // pending.
                    localDataSource.getEventsCount(new EventsCountLimitListener(EventsDataRepository.this));
                });
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Loads the next batch from the local source and uploads it.
     */
    public static void loadAndSendEvents(EventsDataRepository repository) {
        // The flag is set before the load is queued, so a flushEvents call made meanwhile starts
        // no second upload. It is static, so it is shared by every repository.
        flushing = true;
        repository.localDataSource.getEvents(new EventsLoadListener(repository));
    }

    /**
     * Starts an upload unless one is running.
     */
    public static void flushEvents(EventsDataRepository repository) {
        // This check and the flag write are not atomic, so calls from two threads at once can both
        // pass.
        if (!flushing) {
            loadAndSendEvents(repository);
        }
    }
}
