package events.remote;

import com.zenvitec.bi.data.repository.event.EventsDataSource;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * call {@link EventsDataSource.OnEventsSavedListener#onFailure()} if saving events failed
 */
public class SaveFailureCallback implements Response.ErrorListener {
    public final EventsDataSource.OnEventsSavedListener listener;

    public SaveFailureCallback(EventsDataSource.OnEventsSavedListener listener) {
        this.listener = listener;
    }

    /**
     * The error is dropped; the listener only learns that the save failed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onFailure();
    }
}
