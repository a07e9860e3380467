package events.remote;

import com.zenvitec.bi.data.repository.event.EventsDataSource;

import h.c.b.q_2;
import h.c.b.v;

/**
 * call {@link EventsDataSource.OnEventsSavedListener#onFailure()} if saving events failed
 */
public class SaveFailureCallback implements q_2.a {
    public final EventsDataSource.OnEventsSavedListener listener;

    public SaveFailureCallback(EventsDataSource.OnEventsSavedListener listener) {
        this.listener = listener;
    }

    /**
     * The error v is dropped; the listener only learns that the save failed.
     */
    @Override
    public void a(v v) {
        listener.onFailure();
    }
}
