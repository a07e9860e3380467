/*
 * Collects mock HTTP responses, each made of a status code, a URL and a JSON body, into a list of
 * MockConfig entries through chained add calls. Object responses are turned into JSON with Gson
 * and then go through the string overload, so both paths end in the same list.
 */
package com.zenvitec.lib.mock;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MockConfigsBuilder {
    public final List<MockConfig> configs = new ArrayList<>();
    public final Gson gson = new Gson();

    public final MockConfigsBuilder add(int code, String url, Object response) {
        if (url == null) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            throw null;
        } else if (response != null) {
            // Gson serializes the object's fields by reflection, and the result is checked
            // non-null before delegating.
            String json = this.gson.toJson(response);
            Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(response)");
            return add(code, url, json);
        } else {
            Intrinsics.checkParameterIsNotNull(response, "response");
            throw null;
        }
    }

    public final MockConfigsBuilder add(int code, String url, String jsonResponse) {
        if (url == null) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            throw null;
        } else if (jsonResponse != null) {
            this.configs.add(new MockConfig(code, url, jsonResponse));
            return this;
        } else {
            Intrinsics.checkParameterIsNotNull(jsonResponse, "jsonResponse");
            throw null;
        }
    }

    /**
     * Returns the builder's own list, so adds made after build also appear in the returned list.
     */
    public final List<MockConfig> build() {
        return this.configs;
    }
}
