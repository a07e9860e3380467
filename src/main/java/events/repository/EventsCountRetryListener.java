package events.repository;

import android.util.Log;

import com.zenvitec.bi.data.repository.event.EventsDataRepository;
import com.zenvitec.bi.data.repository.event.EventsDataSource;

/**
 * called with the events count in local db after a batch of events was handled.
 * <p>
 * while events remain, runs another load at once.
 * retry only up to max count, then the counter is reset
 */
public class EventsCountRetryListener implements EventsDataSource.OnEventsCountLoadedListener {
    public final EventsDataRepository repository;

    public EventsCountRetryListener(EventsDataRepository repository) {
        this.repository = repository;
    }

    /**
     * retryCount counts consecutive reruns. With events left every time, loadAndSendEvents runs ten
     * times (retryCount 1 to 10), then the eleventh result resets retryCount to 0.
     */
    @Override
    public void onEventsCountLoaded(int count) {
        if (count > 0 && repository.retryCount < 10) {
            repository.retryCount++;
            EventsDataRepository.loadAndSendEvents(repository);
        } else {
            repository.retryCount = 0;
        }
    }

    @Override
    public void onFailure() {
        Log.e("EventsDataRepository", "Failed fetch events count.");
    }
}
