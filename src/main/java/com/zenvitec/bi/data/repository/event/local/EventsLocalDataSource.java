/*
 * A SQLite table of events waiting for upload. Every operation is queued on one single-thread
 * executor, so calls run one at a time in the order they were made. Each one reports to its
 * listener on that thread, not on the caller's. Attributes are stored as a JSON string and parsed
 * back into a map on load.
 */
package com.zenvitec.bi.data.repository.event.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvitec.bi.data.model.EventData;
import com.zenvitec.bi.data.repository.event.EventsDataSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Events waiting for upload, in a SQLite table; every call runs on one background thread.
 */
public final class EventsLocalDataSource extends SQLiteOpenHelper implements EventsDataSource {
    /**
     * This is the SQL LIMIT for one load, so getEvents returns at most 100 rows.
     */
    public static final int BATCH_SIZE = 100;
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    public static final long STALE_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /**
     * With one thread, a save queued before a count is always reflected in that count.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();

    public EventsLocalDataSource(Context context, String name) {
        // Schema version 1; with onUpgrade empty, the table is only ever made by onCreate.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the indices 0 to 5 that getEvents reads.
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, unit_id TEXT, type TEXT, "
                + "name TEXT, attributes TEXT, created_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void getEvents(final OnEventsLoadedListener listener) {
        executor.execute(() -> {
            List<EventData> events = new ArrayList<>();
            // Rows come ordered by id ascending, so the oldest events load first, up to
            // BATCH_SIZE.
            try (Cursor cursor = getReadableDatabase().query("events", null, null, null, null, null,
                    "id", String.valueOf(BATCH_SIZE))) {
                while (cursor.moveToNext()) {
                    // A SQL NULL stays a null map, which matches how saveEvents stores missing
                    // attributes.
                    String attributes = cursor.getString(4);
                    events.add(new EventData(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), attributes == null ? null : toMap(new JSONObject(attributes)),
                            cursor.getLong(5)));
                }
            } catch (RuntimeException | JSONException e) {
                // Unreadable attributes in any row fail the whole batch, not just that row.
                listener.onFailure();
                return;
            }
            listener.onEventsLoaded(events);
        });
    }

    @Override
    public void getEventsCount(final OnEventsCountLoadedListener listener) {
        executor.execute(() -> {
            int count;
            // COUNT(*) always yields exactly one row, so moveToFirst needs no check.
            try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM events", null)) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            } catch (RuntimeException e) {
                listener.onFailure();
                return;
            }
            listener.onEventsCountLoaded(count);
        });
    }

    @Override
    public void saveEvents(final Collection<EventData> events, final OnEventsSavedListener listener) {
        executor.execute(() -> {
            // No transaction wraps the loop, so rows inserted before an exception stay in the
            // table even though onFailure is called.
            try {
                SQLiteDatabase db = getWritableDatabase();
                for (EventData event : events) {
                    ContentValues values = new ContentValues();
                    values.put("unit_id", event.unitId);
                    values.put("type", event.type);
                    values.put("name", event.name);
                    // The attributes map is stored as JSON text, and a null map becomes a SQL
                    // NULL.
                    values.put("attributes", event.attributes == null ? null : new JSONObject(event.attributes).toString());
                    values.put("created_at", event.createdAt);
                    db.insertOrThrow("events", null, values);
                }
            } catch (RuntimeException e) {
                listener.onFailure();
                return;
            }
            // The listener gets the caller's collection, whose objects still carry the ids they
            // were built with, not the new row ids.
            listener.onEventsSaved(events);
        });
    }

    @Override
    public void deleteEvents(final Collection<EventData> events, final OnEventsDeletedListener listener) {
        executor.execute(() -> {
            // The count adds up the rows removed by each id. A duplicate or already deleted event
            // adds 0.
            int count = 0;
            try {
                SQLiteDatabase db = getWritableDatabase();
                for (EventData event : events) {
                    count += db.delete("events", "id = ?", new String[]{String.valueOf(event.id)});
                }
            } catch (RuntimeException e) {
                listener.onFailure();
                return;
            }
            listener.onEventsDeleted(count);
        });
    }

    @Override
    public void deleteStaleEvents(final OnEventsDeletedListener listener) {
        executor.execute(() -> {
            int count;
            try {
                // The cutoff is now minus STALE_AGE_MILLIS, so any event created more than seven
                // days ago is removed.
                count = getWritableDatabase().delete("events", "created_at < ?",
                        new String[]{String.valueOf(System.currentTimeMillis() - STALE_AGE_MILLIS)});
            } catch (RuntimeException e) {
                listener.onFailure();
                return;
            }
            listener.onEventsDeleted(count);
        });
    }

    /**
     * Copies each top-level key and value into a new HashMap, keeping the values as org.json
     * returns them.
     */
    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.get(key));
        }
        return map;
    }
}
