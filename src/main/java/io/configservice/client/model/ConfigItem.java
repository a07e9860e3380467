/*
 * One config entry as Gson reads it from the JSON fields key and value.
 */
package io.configservice.client.model;

import com.google.gson.annotations.SerializedName;

public class ConfigItem {
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;
}
