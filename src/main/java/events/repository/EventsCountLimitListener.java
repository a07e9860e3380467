package events.repository;

import android.util.Log;

import com.zenvitec.bi.data.repository.event.EventsDataRepository;
import com.zenvitec.bi.data.repository.event.EventsDataSource;

/**
 * callback with the events count in local db.
 * <p>
 * if count > limit, cancel the scheduled task and run it at once
 */
public class EventsCountLimitListener implements EventsDataSource.OnEventsCountLoadedListener {
    public final EventsDataRepository repository;

    public EventsCountLimitListener(EventsDataRepository repository) {
        this.repository = repository;
    }

    /**
     * Only a count strictly above 1000 triggers an immediate run; exactly 1000 waits for the
     * scheduled one.
     */
    @Override
    public void onEventsCountLoaded(int count) {
        if (count > 1000) {
            // flushRunnable is cleared before flushEvents runs, matching EventsFlushTask, so the
            // removed task is never removed twice.
            if (repository.flushRunnable != null) {
                repository.handler.removeCallbacks(repository.flushRunnable);
                repository.flushRunnable = null;
            }
            EventsDataRepository.flushEvents(repository);
        }
    }

    @Override
    public void onFailure() {
        Log.e("EventsDataRepository", "Failed fetch events count.");
    }
}
