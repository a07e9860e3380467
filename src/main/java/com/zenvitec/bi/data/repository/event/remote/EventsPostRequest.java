package com.zenvitec.bi.data.repository.event.remote;

import h.c.b.a;
import h.c.b.q_2;
import h.c.b.x.i_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POST request whose headers are the base headers overlaid with the headers passed in.
 */
public class EventsPostRequest extends i_2 {

    public final Map<String, String> headers;

    public EventsPostRequest(String url,
                             Map<String, String> headers,
                             JSONObject jsonRequest,
                             q_2.b<JSONObject> callback,
                             q_2.a errorListener) {
        // 1 = POST
        super(1, url, jsonRequest, callback, errorListener);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws a {
        // A copy, so the base map is left unchanged. Entries passed in replace base entries with
        // the same name. A null map adds nothing.
        Map<String, String> headers = new HashMap<>(super.getHeaders());

        if (this.headers != null) {
            headers.putAll(this.headers);
        }

        return headers;
    }
}
