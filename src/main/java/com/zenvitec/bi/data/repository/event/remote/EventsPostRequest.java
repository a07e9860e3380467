/*
 * Sends a JSON object as an HTTP POST through Volley and lets the caller supply extra request
 * headers, which are merged over the headers the base request already provides.
 */
package com.zenvitec.bi.data.repository.event.remote;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventsPostRequest extends JsonObjectRequest {

    public final Map<String, String> headers;

    public EventsPostRequest(String url,
                             Map<String, String> headers,
                             JSONObject jsonRequest,
                             Response.Listener<JSONObject> callback,
                             Response.ErrorListener errorListener) {
        super(Method.POST, url, jsonRequest, callback, errorListener);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copies the base headers into a new map so the overlay never alters the base map, and on
        // a shared key the caller's value wins: base {A:1} with caller headers {A:2, B:3} gives
        // {A:2, B:3}.
        Map<String, String> headers = new HashMap<>(super.getHeaders());

        if (this.headers != null) {
            headers.putAll(this.headers);
        }

        return headers;
    }
}
