/*
 * Turns each event into one JSON object of the upload array, keeping the order of the collection.
 */
package com.zenvitec.bi.data.model.mapper;

import com.zenvitec.bi.data.model.EventData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/**
 * Events as the JSON array the events API takes.
 */
public final class EventDataJsonMapper {
    public JSONArray transform(Collection<EventData> events) throws JSONException {
        JSONArray array = new JSONArray();
        for (EventData event : events) {
            JSONObject json = new JSONObject();
            json.put("unit_id", event.unitId);
            json.put("type", event.type);
            json.put("name", event.name);
            // The server gets whole seconds, and integer division drops the rest: 12_345 ms
            // becomes 12.
            json.put("created_at", event.createdAt / 1000L);
            // The attributes key is left out of the object when the event has none, instead of
            // being sent as an empty value.
            if (event.attributes != null) {
                json.put("attributes", new JSONObject(event.attributes));
            }
            array.put(json);
        }
        return array;
    }
}
