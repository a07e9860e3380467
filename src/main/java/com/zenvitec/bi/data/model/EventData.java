/*
 * One event as it moves from tracking through the SQLite store to the JSON upload, with its fields
 * fixed once it is built.
 */
package com.zenvitec.bi.data.model;

import java.util.Map;

/**
 * One tracked event, waiting in the local store until it is uploaded.
 */
public final class EventData {
    /**
     * This is the row id of the events table. It is ignored on insert, and only rows read back
     * carry the id that deleteEvents matches on.
     */
    public final long id;
    public final String unitId;
    public final String type;
    public final String name;
    public final Map<String, Object> attributes;
    /**
     * The value is in milliseconds: the upload divides it by 1000, and the stale purge compares it
     * with System.currentTimeMillis().
     */
    public final long createdAt;

    public EventData(long id, String unitId, String type, String name, Map<String, Object> attributes, long createdAt) {
        this.id = id;
        this.unitId = unitId;
        this.type = type;
        this.name = name;
        this.attributes = attributes;
        this.createdAt = createdAt;
    }

    public String getType() {
        return type;
    }
}
