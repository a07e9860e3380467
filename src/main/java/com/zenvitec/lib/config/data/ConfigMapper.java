/*
 * Turns the config service's list of ConfigItem key/value pairs into a Config backed by a HashMap.
 */
package com.zenvitec.lib.config.data;

import com.zenvitec.lib.config.domain.model.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.configservice.client.model.ConfigItem;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigMapper {
    public final Config transform(List<? extends ConfigItem> list) {
        if (list != null) {
            Map entities = new HashMap();
            // A key seen twice keeps its last value: items a=1 then a=2 give {a=2}. An empty list
            // gives an empty Config.
            for (ConfigItem item : list) {
                String key = item.key;
                // A null key or value throws IllegalStateException here rather than being stored.
                Intrinsics.checkExpressionValueIsNotNull(key, "config.key");
                String value = item.value;
                Intrinsics.checkExpressionValueIsNotNull(value, "config.value");
                entities.put(key, value);
            }
            return new Config(entities);
        }
        Intrinsics.checkNotNullParameter(null, "configs");
        throw null;
    }
}
