/*
 * Drops events whose type is in a set of words from the server before they are uploaded.
 * updateFilteringWords replaces that set from a JSON array, and filterOut copies the events that
 * pass it. Both methods lock the same instance, so a filter never sees a half-replaced set.
 */
package com.zenvitec.bi.data.filter;

import com.zenvitec.bi.data.model.EventData;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Event types the server does not want: events of these types are not uploaded.
 */
public final class EventFilter {
    /**
     * This set is public and mutable, so code that touches it outside the two synchronized methods
     * gets no lock.
     */
    public final Set<String> filteringWords = new HashSet<>();

    public synchronized Collection<EventData> filterOut(Collection<EventData> events) {
        List<EventData> kept = new ArrayList<>();
        for (EventData event : events) {
            // The match is exact and case-sensitive. With the words {"impression"}, events of the
            // types impression and click leave only the click event.
            if (!filteringWords.contains(event.getType())) {
                kept.add(event);
            }
        }
        // The result is a new list, and the caller's collection is left as it was.
        return kept;
    }

    /**
     * Replaces the words; a null array (no filter in the answer) keeps the current ones.
     */
    public synchronized void updateFilteringWords(JSONArray words) {
        if (words == null) {
            return;
        }
        // An empty, non-null array therefore clears the set and lets every event through.
        filteringWords.clear();
        for (int i = 0; i < words.length(); i++) {
            filteringWords.add(words.optString(i));
        }
    }
}
