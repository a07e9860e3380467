/*
 * The store of events shared by the local and remote sources. Each operation is asynchronous and
 * reports through its own listener, with one success method and onFailure.
 */
package com.zenvitec.bi.data.repository.event;

import com.zenvitec.bi.data.model.EventData;

import java.util.Collection;

public interface EventsDataSource {
    /**
     * Loads one batch of stored events; the local source returns at most its batch size, oldest
     * first.
     */
    void getEvents(OnEventsLoadedListener listener);

    void getEventsCount(OnEventsCountLoadedListener listener);

    void saveEvents(Collection<EventData> events, OnEventsSavedListener listener);

    void deleteEvents(Collection<EventData> events, OnEventsDeletedListener listener);

    /**
     * Removes the events older than the source's age limit and reports how many went.
     */
    void deleteStaleEvents(OnEventsDeletedListener listener);

    interface OnEventsLoadedListener {
        void onEventsLoaded(Collection<EventData> events);

        void onFailure();
    }

    interface OnEventsCountLoadedListener {
        void onEventsCountLoaded(int count);

        void onFailure();
    }

    interface OnEventsSavedListener {
        void onEventsSaved(Collection<EventData> events);

        void onFailure();
    }

    interface OnEventsDeletedListener {
        /**
         * Gives the number of rows actually removed, which may be less than the number requested.
         */
        void onEventsDeleted(int count);

        void onFailure();
    }
}
