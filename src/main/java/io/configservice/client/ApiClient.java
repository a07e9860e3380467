/*
 * Holds what a config-service call needs: a base path, default headers, one OkHttp client and one
 * Gson instance, all public and shared by whoever builds the call. Query values go through
 * parameterToPairs and parameterToString, and path or query text through escapeString. The
 * finished OkHttp Response goes to handleResponse, which turns it into a typed value or an
 * ApiException.
 */
package io.configservice.client;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The config service's HTTP client: base path, default headers and JSON (de)serialisation.
 */
public class ApiClient {
    public String basePath;
    public final Map<String, String> defaultHeaderMap = new HashMap<>();
    public final OkHttpClient httpClient = new OkHttpClient();
    public final Gson gson = new Gson();

    public List<Pair> parameterToPairs(String name, Object value) {
        // A missing name or a null value yields no parameter at all rather than one with an empty
        // value, and the empty list returned then is immutable.
        if (name == null || name.isEmpty() || value == null) {
            return Collections.emptyList();
        }
        List<Pair> params = new ArrayList<>();
        params.add(new Pair(name, parameterToString(value)));
        return params;
    }

    public String parameterToString(Object param) {
        return param == null ? "" : String.valueOf(param);
    }

    public String escapeString(String str) {
        try {
            // URLEncoder encodes for HTML forms and turns spaces into '+'. A literal '+' is
            // already %2B at this point, so replacing '+' only changes spaces: "a b+c" becomes
            // a%20b%2Bc.
            return URLEncoder.encode(str, "utf8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    public boolean isJsonMime(String mime) {
        // The (?i) flag covers both alternatives, so "APPLICATION/JSON; charset=utf-8" and
        // "application/vnd.api+json" both match.
        return mime != null && mime.matches("(?i)application/json(;.*)?|application/.*\\+json(;.*)?");
    }

    /**
     * The body of a 2xx response as the given type (null for 204 or an empty body); anything else
     * throws {@link ApiException}.
     */
    public <T> T handleResponse(Response response, Type returnType) {
        try {
            // isSuccessful means a status from 200 to 299. The ApiException thrown here is not an
            // IOException, so it passes the catch below unchanged.
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), response.message());
            }
            if (response.code() == 204) {
                return null;
            }
            String body = response.body().string();
            return body.isEmpty() ? null : gson.fromJson(body, returnType);
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }
}
