/*
 * Gson TypeToken capturing ListConfigsResponse, so its getType() can be handed to
 * ApiClient.handleResponse. It also keeps the ConfigServiceApi it was made with.
 */
package io.configservice.client.api;

import com.google.gson.reflect.TypeToken;

import io.configservice.client.model.ListConfigsResponse;

/**
 * The response type of the list-configs call.
 */
public class ListConfigsResponseType extends TypeToken<ListConfigsResponse> {
    public final ConfigServiceApi api;

    public ListConfigsResponseType(ConfigServiceApi api) {
        this.api = api;
    }
}
