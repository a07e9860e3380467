/*
 * JSON body of the list-configs call, with its configs array read as ConfigItem objects.
 */
package io.configservice.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListConfigsResponse {
    @SerializedName("configs")
    public List<ConfigItem> configs;
}
