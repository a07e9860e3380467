/*
 * Wraps a string-to-string map, stored as given without copying, and looks values up by key; a
 * null map or a null key ends in an exception naming that parameter.
 */
package com.zenvitec.lib.config.domain.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Config {
    public final Map<String, String> entities;

    public Config(Map<String, String> entities) {
        if (entities == null) {
            Intrinsics.checkNotNullParameter(null, "entities");
            throw null;
        }
        this.entities = entities;
    }

    public final String getValue(String key) {
        if (key != null) {
            // Returns null when the map has no entry for the key.
            return this.entities.get(key);
        }
        Intrinsics.checkNotNullParameter(null, "key");
        throw null;
    }
}
