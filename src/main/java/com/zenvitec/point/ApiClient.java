package com.zenvitec.point;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The point service's HTTP client: base path, the user's auth token and JSON deserialisation.
 */
public class ApiClient {
    public String basePath;
    public final OkHttpClient httpClient = new OkHttpClient();
    public final Gson gson = new Gson();

    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * GET {basePath}{path} with the token; the body of a 2xx response as the given type, anything
     * else throws.
     */
    public <T> T get(String path, String authToken, Type returnType) throws IOException {
        Request request = new Request.Builder()
                .url(basePath + path)
                .header("Accept", "application/json")
                .header("Authorization", "Token " + authToken)
                .build();
        Response response = httpClient.newCall(request).execute();
        String body = response.body().string();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " from " + path + ": " + body);
        }
        return gson.fromJson(body, returnType);
    }
}
