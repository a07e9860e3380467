package events.repository;

import com.zenvitec.bi.data.repository.event.EventsDataRepository;

/**
 * clears the pending task reference and runs the scheduled work
 */
public class EventsFlushTask implements Runnable {
    public final EventsDataRepository repository;

    public EventsFlushTask(EventsDataRepository repository) {
        this.repository = repository;
    }

    /**
     * flushRunnable is nulled before flushEvents runs, so EventsCountLimitListener will not try to
     * remove this already-running task.
     */
    @Override
    public void run() {
        repository.flushRunnable = null;
        EventsDataRepository.flushEvents(repository);
    }
}
