package events.repository;

import android.util.Log;

import com.zenvitec.bi.data.repository.event.EventsDataSource;

/**
 * NOP Callback for removing stale events from local db; only failures are logged
 */
public class EventsDeleteListener implements EventsDataSource.OnEventsDeletedListener {

    /**
     * The deleted count is ignored.
     */
    @Override
    public void onEventsDeleted(int count) {
        // NOP
    }

    /**
     * A failed delete is only logged; nothing is retried from here.
     */
    @Override
    public void onFailure() {
        Log.e("EventsDataRepository", "Failed to delete stale events from local database.");
    }
}
