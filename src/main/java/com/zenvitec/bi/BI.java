/*
 * The constructor wires the whole pipeline once: a local store file named "bi-events.db", a remote
 * source that builds URLs, headers and params, and a repository over both. trackEvent stamps each
 * event and passes it to the repository. flush moves work onto the repository's handler, so every
 * caller's flush runs on that handler's thread.
 */
package com.zenvitec.bi;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.zenvitec.bi.data.filter.EventFilter;
import com.zenvitec.bi.data.model.EventData;
import com.zenvitec.bi.data.repository.app.AppInfoHolder;
import com.zenvitec.bi.data.repository.event.EventsDataRepository;
import com.zenvitec.bi.data.repository.event.local.EventsLocalDataSource;
import com.zenvitec.bi.data.repository.event.remote.EventsRemoteDataSource;
import com.zenvitec.bi.data.repository.event.remote.HeadersBuilder;
import com.zenvitec.bi.data.repository.event.remote.ParamsBuilder;
import com.zenvitec.bi.data.repository.event.remote.UrlBuilder;
import com.zenvitec.bi.entity.AppInfo;

import java.util.Map;

/**
 * Event tracking of one app: events are stored locally and uploaded in batches to "{base}/events".
 */
public final class BI {
    public final EventsDataRepository eventsDataRepository;

    public BI(Context context, String appId, String guid, String baseUrl, String version, RequestQueue requestQueue) {
        // The same EventFilter instance is given to both the remote source and the repository.
        EventFilter eventFilter = new EventFilter();
        EventsRemoteDataSource remote = new EventsRemoteDataSource(requestQueue, new UrlBuilder(baseUrl),
                new HeadersBuilder(), new ParamsBuilder(version), new AppInfoHolder(new AppInfo(appId, guid)),
                eventFilter);
        this.eventsDataRepository = new EventsDataRepository(
                new EventsLocalDataSource(context, "bi-events.db"), remote, eventFilter);
    }

    public void trackEvent(String unitId, String type, String name, Map<String, Object> attributes) {
        // The timestamp is taken when trackEvent is called, not when the event is uploaded.
        eventsDataRepository.saveEvent(new EventData(0, unitId, type, name, attributes, System.currentTimeMillis()));
    }

    /**
     * Uploads the waiting events now instead of at the scheduled time.
     */
    public void flush() {
        // The check, the cancel and the flush all run inside the posted task. They therefore
        // happen in order with other work posted to that handler, not on the caller's thread.
        eventsDataRepository.handler.post(() -> {
            if (eventsDataRepository.flushRunnable != null) {
                // Removing the pending callback and clearing the field keeps the scheduled flush
                // from running after this explicit one.
                eventsDataRepository.handler.removeCallbacks(eventsDataRepository.flushRunnable);
                eventsDataRepository.flushRunnable = null;
            }
            EventsDataRepository.flushEvents(eventsDataRepository);
        });
    }
}
