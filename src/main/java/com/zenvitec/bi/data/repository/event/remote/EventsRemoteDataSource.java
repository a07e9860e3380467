/*
 * Uploads a batch of events to a remote endpoint. saveEvents filters the batch and builds one JSON
 * body from the mapped events, a version, a UTC timestamp, optional app identity and extra
 * parameters, then queues a Volley POST. The injected builders supply the URL, headers and extra
 * parameters on each call. The outcome reaches the caller's listener through FilterUpdateCallback
 * on success or SaveFailureCallback on error, or directly when the body cannot be built.
 */
package com.zenvitec.bi.data.repository.event.remote;

import com.zenvitec.bi.data.filter.EventFilter;
import com.zenvitec.bi.data.model.EventData;
import com.zenvitec.bi.data.model.mapper.EventDataJsonMapper;
import com.zenvitec.bi.data.repository.app.AppInfoHolder;
import com.zenvitec.bi.data.repository.event.EventsDataSource;
import com.zenvitec.bi.entity.AppInfo;

import events.remote.FilterUpdateCallback;
import events.remote.SaveFailureCallback;

import com.android.volley.RequestQueue;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class EventsRemoteDataSource implements EventsDataSource {

    public final RequestQueue requestQueue;

    public final UrlBuilder urlBuilder;
    public final HeadersBuilder headersBuilder;
    public final ParamsBuilder paramsBuilder;
    public final AppInfoHolder appInfoHolder;
    public final EventDataJsonMapper jsonMapper;
    public final EventFilter eventFilter;

    public EventsRemoteDataSource(RequestQueue requestQueue,
                                  UrlBuilder urlBuilder,
                                  HeadersBuilder headersBuilder,
                                  ParamsBuilder paramsBuilder,
                                  AppInfoHolder appInfoHolder,
                                  EventFilter eventFilter) {
        this.requestQueue = requestQueue;
        this.urlBuilder = urlBuilder;
        this.headersBuilder = headersBuilder;
        this.paramsBuilder = paramsBuilder;
        this.appInfoHolder = appInfoHolder;
        // The mapper is created here rather than injected, so the event-to-JSON conversion cannot
        // be swapped through the constructor.
        jsonMapper = new EventDataJsonMapper();
        this.eventFilter = eventFilter;
    }

    @Override
    public void getEvents(OnEventsLoadedListener callback) {
        throw new RuntimeException("Fetching events is not implemented.");
    }

    @Override
    public void getEventsCount(OnEventsCountLoadedListener callback) {
        throw new RuntimeException("Fetching events count is not implemented.");
    }

    @Override
    public void saveEvents(Collection<EventData> eventDataCollection, OnEventsSavedListener listener) {

        // Only events that pass the filter go into the body, while the success callback below
        // receives the original, unfiltered collection.
        Collection<EventData> filteredEventDataCollection = eventFilter.filterOut(eventDataCollection);

        JSONObject jsonRequest = null;

        AppInfo appInfo = appInfoHolder.getAppInfo();

        try {
            jsonRequest = new JSONObject();
            jsonRequest.put("events", jsonMapper.transform(filteredEventDataCollection));
            jsonRequest.put("version", paramsBuilder.getVersion());
            // A new formatter on each call, with an English locale and the UTC zone, keeps the
            // timestamp in ASCII digits and independent of the device zone, in the form
            // year-month-day, a literal T, hours:minutes:seconds, then a literal Z.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            jsonRequest.put("timestamp", simpleDateFormat.format(new Date()));

            // Identity fields are sent only when app info is available; otherwise the body goes
            // out without app_id and guid.
            if (appInfo != null) {
                jsonRequest.put("app_id", appInfo.getAppId());
                jsonRequest.put("guid", appInfo.getGuid());
            }

            // Extra parameters are written last, and JSONObject.put overwrites existing keys, so a
            // parameter named events, version, timestamp, app_id or guid replaces the value set
            // above.
            Map<String, Object> paramMap = paramsBuilder.build();
            for (String key : paramMap.keySet()) {
                jsonRequest.put(key, paramMap.get(key));
            }
        } catch (JSONException ignore) {
            jsonRequest = null;
        }

        if (jsonRequest != null) {
            // Headers are built from a second read of the app info holder, not from the appInfo
            // captured above, so they reflect whatever the holder returns at this point.
            EventsPostRequest request = new EventsPostRequest(
                    urlBuilder.getUrl(),
                    headersBuilder.getHeaders(appInfoHolder.getAppInfo()),
                    jsonRequest,
                    new FilterUpdateCallback(this, listener, eventDataCollection),
                    new SaveFailureCallback(listener));

            // Queueing returns at once, and the listener hears the result later from one of the
            // two callbacks.
            requestQueue.add(request);
        } else {
            // Failure is reported synchronously on the calling thread, and no request is sent.
            listener.onFailure();
        }
    }

    @Override
    public void deleteEvents(Collection<EventData> collection, OnEventsDeletedListener callback) {
        throw new RuntimeException("Deleting events is not implemented.");
    }

    @Override
    public void deleteStaleEvents(OnEventsDeletedListener callback) {
        throw new RuntimeException("Deleting events is not implemented.");
    }
}
