package events.repository;

import android.util.Log;

import com.zenvitec.bi.data.model.EventData;
import com.zenvitec.bi.data.repository.event.EventsDataRepository;
import com.zenvitec.bi.data.repository.event.EventsDataSource;

import java.util.Collection;

/**
 * called after loading events batch from local db.
 * <p>
 * save loaded events to server, then delete from local db
 * <p>
 * after deleting, check the remaining events count
 */
public class EventsLoadListener implements EventsDataSource.OnEventsLoadedListener {
    public final EventsDataRepository repository;

    public EventsLoadListener(EventsDataRepository repository) {
        this.repository = repository;
    }

    /**
     * Order matters: events are deleted locally only after the save succeeds, so a failed save
     * leaves them in the local db.
     */
    @Override
    public void onEventsLoaded(final Collection<EventData> events) {
        // Every exit of this chain, success or any failure, sets flushing back to false; a new exit path
        // must do the same or flushing stays true.
        repository.remoteDataSource.saveEvents(events, new EventsDataSource.OnEventsSavedListener() {
            @Override
            public void onEventsSaved(final Collection<EventData> savedEvents) {
                // Delete local events after events are successfully saved to server.
                repository.localDataSource.deleteEvents(savedEvents, new EventsDataSource.OnEventsDeletedListener() {
                    // Only the events the save listener reports are deleted, not necessarily the
                    // whole loaded batch.
                    @Override
                    public void onEventsDeleted(int count) {
                        // flushing is reset before the count check, which may start another load through
                        // EventsCountRetryListener.
                        EventsDataRepository.flushing = false;
                        // After deleting events, check remaining events length.
                        repository.localDataSource.getEventsCount(new EventsCountRetryListener(repository));
                    }

                    @Override
                    public void onFailure() {
                        Log.e("EventsDataRepository", "Failed to delete events from local database.");
                        EventsDataRepository.flushing = false;
                    }
                });
            }

            @Override
            public void onFailure() {
                Log.e("EventsDataRepository", "Failed to save events to server.");
                EventsDataRepository.flushing = false;
            }
        });
    }

    @Override
    public void onFailure() {
        Log.e("EventsDataRepository", "Failed to load events from local database.");
        EventsDataRepository.flushing = false;
    }
}
