/*
 * Handles the success of a remote event save: it refreshes the remote source's event filter from
 * the response's event_type_filter array, then tells the saved listener that the given collection
 * was saved.
 */
package events.remote;

import com.zenvitec.bi.data.repository.event.EventsDataSource;
import com.zenvitec.bi.data.repository.event.remote.EventsRemoteDataSource;

import com.android.volley.Response;

import java.util.Collection;

import org.json.JSONObject;

/**
 * Updates filtering words and calls next action
 */
public class FilterUpdateCallback implements Response.Listener<JSONObject> {
    public final EventsDataSource.OnEventsSavedListener listener;
    public final Collection collection;
    public final EventsRemoteDataSource remoteSource;

    public FilterUpdateCallback(EventsRemoteDataSource remoteSource,
                                EventsDataSource.OnEventsSavedListener listener,
                                Collection collection) {
        this.remoteSource = remoteSource;
        this.listener = listener;
        this.collection = collection;
    }

    @Override
    public void onResponse(JSONObject response) {
        // optJSONArray yields null when the key is missing or not an array, and that null is
        // passed to updateFilteringWords as is.
        remoteSource.eventFilter.updateFilteringWords(response.optJSONArray("event_type_filter"));
        listener.onEventsSaved(collection);
    }
}
