/*
 * Fetches the full config list from the config service over HTTP and maps it to a Config.
 * getAllConfig builds a GET request to basePath/v1/configs on the service's ApiClient, with
 * app_id, unit_id and ifa from configRequest as query parameters. It sends JSON Accept and
 * Content-Type headers plus the client's default headers, executes the call synchronously,
 * deserializes a ListConfigsResponse and passes its items through ConfigMapper. The work runs
 * inside a Single subscribed on the injected scheduler, so every subscription makes a fresh
 * request on that scheduler. Any failure arrives as onError.
 */
package com.zenvitec.lib.config.data;

import com.squareup.okhttp.internal.http.HttpMethod;

import com.zenvitec.lib.config.domain.model.Config;
import com.zenvitec.lib.config.domain.model.ConfigRequest;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.configservice.client.ApiClient;
import io.configservice.client.ApiException;
import io.configservice.client.Pair;
import io.configservice.client.api.ConfigServiceApi;
import io.configservice.client.api.ListConfigsResponseType;
import io.configservice.client.model.ConfigItem;
import io.configservice.client.model.ListConfigsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigRemoteDataSource implements ConfigDataSource {
    /**
     * Supplies apiClient, whose base path, OkHttpClient, default headers and serialization helpers
     * the request is built from.
     */
    public final ConfigServiceApi configServiceApi;
    /**
     * Its appId, unitId and ifa are read on every subscription rather than at construction.
     */
    public final ConfigRequest configRequest;
    public final ConfigMapper mapper;
    /**
     * Passed to subscribeOn, so the blocking network call runs on this scheduler's threads.
     */
    public final Scheduler scheduler;

    /**
     * The arguments are checked in order and the first null throws a NullPointerException naming
     * it. Fields are assigned only once all four pass.
     */
    public ConfigRemoteDataSource(ConfigServiceApi configServiceApi, Scheduler scheduler, ConfigRequest configRequest, ConfigMapper configMapper) {
        if (configServiceApi == null) {
            Intrinsics.checkNotNullParameter(null, "configServiceApi");
            throw null;
        } else if (scheduler == null) {
            Intrinsics.checkNotNullParameter(null, "scheduler");
            throw null;
        } else if (configRequest == null) {
            Intrinsics.checkNotNullParameter(null, "configRequest");
            throw null;
        } else if (configMapper != null) {
            this.configServiceApi = configServiceApi;
            this.scheduler = scheduler;
            this.configRequest = configRequest;
            this.mapper = configMapper;
        } else {
            Intrinsics.checkNotNullParameter(null, "mapper");
            throw null;
        }
    }

    public Single<Config> getAllConfig() {
        Single<Config> single = Single.create(new SingleOnSubscribe<Config>() {
            public final void subscribe(SingleEmitter<Config> emitter) {
                // Any Throwable from building, sending or mapping the request is rethrown out of
                // subscribe, where Single.create turns it into onError for the subscriber.
                try {
                    ConfigServiceApi api = ConfigRemoteDataSource.this.configServiceApi;
                    String appId = ConfigRemoteDataSource.this.configRequest.getAppId();
                    Long unitId = ConfigRemoteDataSource.this.configRequest.getUnitId();
                    String unitIdParam;
                    // A missing unitId is sent as unit_id=0, so the parameter is always present.
                    // For example, unitId 42 gives unit_id=42, and null gives unit_id=0.
                    if (unitId == null || (unitIdParam = String.valueOf(unitId.longValue())) == null) {
                        unitIdParam = "0";
                    }
                    String ifa = ConfigRemoteDataSource.this.configRequest.getIfa();
                    if (api == null) {
                        throw null;
                    }
                    List<Pair> queryParams = new ArrayList<>();
                    List<Pair> collectionQueryParams = new ArrayList<>();
                    // app_id and ifa are added only when non-null, while unit_id is always added.
                    // parameterToPairs supplies the Pairs that are later written into the query
                    // string.
                    if (appId != null) {
                        queryParams.addAll(api.apiClient.parameterToPairs("app_id", appId));
                    }
                    queryParams.addAll(api.apiClient.parameterToPairs("unit_id", unitIdParam));
                    if (ifa != null) {
                        queryParams.addAll(api.apiClient.parameterToPairs("ifa", ifa));
                    }
                    Map<String, String> headerParams = new HashMap<>();
                    Map<String, Object> formParams = new HashMap<>();

                    // Accept header: first JSON type of the accepted list, else the joined list
                    String[] accepts = new String[1];
                    String contentType = "application/json";
                    accepts[0] = "application/json";
                    ApiClient acceptClient = api.apiClient;
                    if (acceptClient == null) {
                        throw null;
                    }
                    // With one entry, the loop runs once. application/json is picked at index 0 if
                    // isJsonMime accepts it; otherwise the fallback at index 1 yields the same
                    // string. Either way, Accept is application/json.
                    int acceptIndex = 0;
                    String accept;
                    while (true) {
                        if (acceptIndex >= 1) {
                            accept = "" + accepts[0];
                            break;
                        }
                        accept = accepts[acceptIndex];
                        if (acceptClient.isJsonMime(accept)) {
                            break;
                        }
                        acceptIndex++;
                    }
                    if (accept != null) {
                        headerParams.put("Accept", accept);
                    }

                    // Content-Type header: first JSON type of the list, else the first entry
                    String[] contentTypes = {"application/json"};
                    ApiClient contentTypeClient = api.apiClient;
                    if (contentTypeClient == null) {
                        throw null;
                    }
                    String selectedContentType;
                    if (!contentTypes[0].equals("*/*")) {
                        int contentTypeIndex = 0;
                        while (true) {
                            if (contentTypeIndex >= 1) {
                                selectedContentType = contentTypes[0];
                                break;
                            }
                            selectedContentType = contentTypes[contentTypeIndex];
                            if (contentTypeClient.isJsonMime(selectedContentType)) {
                                break;
                            }
                            contentTypeIndex++;
                        }
                    } else {
                        selectedContentType = "application/json";
                    }
                    headerParams.put("Content-Type", selectedContentType);

                    ApiClient client = api.apiClient;
                    if (client == null) {
                        throw null;
                    }
                    StringBuilder url = new StringBuilder();
                    // The path is appended to basePath unchanged, so a basePath ending in /
                    // produces //v1/configs.
                    url.append(client.basePath);
                    url.append("/v1/configs");
                    String collectionPrefix = "?";
                    // The first pair with a non-null value is prefixed with ? and later ones with
                    // &. Names and values pass through escapeString. For example, appId app1 with
                    // null unitId and null ifa gives basePath/v1/configs?app_id=app1&unit_id=0
                    // when escaping leaves those characters as they are.
                    if (!queryParams.isEmpty()) {
                        String prefix = "?";
                        for (Pair param : queryParams) {
                            if (param.value != null) {
                                if (prefix != null) {
                                    url.append(prefix);
                                    prefix = null;
                                } else {
                                    url.append("&");
                                }
                                String value = client.parameterToString(param.value);
                                url.append(client.escapeString(param.name));
                                url.append("=");
                                url.append(client.escapeString(value));
                            }
                        }
                    }
                    if (!collectionQueryParams.isEmpty()) {
                        if (url.toString().contains("?")) {
                            collectionPrefix = "&";
                        }
                        for (Pair param : collectionQueryParams) {
                            if (param.value != null) {
                                if (collectionPrefix != null) {
                                    url.append(collectionPrefix);
                                    collectionPrefix = null;
                                } else {
                                    url.append("&");
                                }
                                String value = client.parameterToString(param.value);
                                url.append(client.escapeString(param.name));
                                url.append("=");
                                url.append(value);
                            }
                        }
                    }
                    String urlString = url.toString();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(urlString);
                    // Explicit headers are set first. Defaults from client.defaultHeaderMap are
                    // added only for names not already present, so the Accept and Content-Type
                    // chosen above win over a default with the same name.
                    for (Map.Entry<String, String> header : headerParams.entrySet()) {
                        requestBuilder.header(header.getKey(), client.parameterToString(header.getValue()));
                    }
                    for (Map.Entry<String, String> header : client.defaultHeaderMap.entrySet()) {
                        if (!headerParams.containsKey(header.getKey())) {
                            requestBuilder.header(header.getKey(), client.parameterToString(header.getValue()));
                        }
                    }
                    // contentType keeps its application/json start value unless headerParams holds
                    // a Content-Type, which it always does at this point.
                    String requestContentType = headerParams.get("Content-Type");
                    if (requestContentType != null) {
                        contentType = requestContentType;
                    }
                    RequestBody body;
                    // No body is built when OkHttp's HttpMethod check says GET may not carry one.
                    // Otherwise the body follows contentType, and for application/json that is an
                    // empty body.
                    if (!HttpMethod.permitsRequestBody("GET")) {
                        body = null;
                    } else if ("application/x-www-form-urlencoded".equals(contentType)) {
                        FormEncodingBuilder formBuilder = new FormEncodingBuilder();
                        for (Map.Entry<String, Object> param : formParams.entrySet()) {
                            formBuilder.add(param.getKey(), client.parameterToString(param.getValue()));
                        }
                        body = formBuilder.build();
                    } else if ("multipart/form-data".equals(contentType)) {
                        MultipartBuilder multipartBuilder = new MultipartBuilder();
                        multipartBuilder.type(MultipartBuilder.FORM);
                        for (Map.Entry<String, Object> param : formParams.entrySet()) {
                            if (param.getValue() instanceof File) {
                                File file = (File) param.getValue();
                                Headers partHeaders = Headers.of("Content-Disposition",
                                        new StringBuilder("form-data; name=\"").append(param.getKey())
                                                .append("\"; filename=\"").append(file.getName()).append("\"").toString());
                                String fileContentType = URLConnection.guessContentTypeFromName(file.getName());
                                if (fileContentType == null) {
                                    fileContentType = "application/octet-stream";
                                }
                                multipartBuilder.addPart(partHeaders, RequestBody.create(MediaType.parse(fileContentType), file));
                                continue;
                            }
                            multipartBuilder.addPart(Headers.of("Content-Disposition",
                                    new StringBuilder("form-data; name=\"").append(param.getKey()).append("\"").toString()),
                                    RequestBody.create(null, client.parameterToString(param.getValue())));
                        }
                        body = multipartBuilder.build();
                    } else {
                        body = RequestBody.create(MediaType.parse(contentType), "");
                    }
                    requestBuilder.method("GET", body);
                    Request request = requestBuilder.build();
                    // The ApiClient's OkHttpClient carries out the call, so its own timeouts and
                    // interceptors apply to this request.
                    OkHttpClient httpClient = client.httpClient;
                    if (httpClient == null) {
                        throw null;
                    }
                    Call call = httpClient.newCall(request);
                    // ListConfigsResponseType supplies the generic Type that handleResponse needs
                    // to deserialize the body into a ListConfigsResponse.
                    Type type = new ListConfigsResponseType(api).getType();
                    ApiClient responseClient = api.apiClient;
                    if (responseClient == null) {
                        throw null;
                    }
                    Object result;
                    try {
                        // execute() blocks until the response arrives, which is why the Single
                        // runs on the injected scheduler. After handleResponse converts the body,
                        // the body is closed to release the connection.
                        Response response = call.execute();
                        result = responseClient.handleResponse(response, type);
                        response.body().close();
                    } catch (IOException e) {
                        throw new ApiException(e);
                    }
                    ListConfigsResponse configsResponse = (ListConfigsResponse) result;
                    Intrinsics.checkExpressionValueIsNotNull(configsResponse, "configServiceApi.listCon\u2026Request.ifa\n            )");
                    // The response's configs list must be non-null, or the check below throws
                    // IllegalStateException. The mapper then turns it into a key/value Config.
                    List<ConfigItem> configs = configsResponse.configs;
                    ConfigMapper mapper = ConfigRemoteDataSource.this.mapper;
                    Intrinsics.checkExpressionValueIsNotNull(configs, "configs");
                    Config config = mapper.transform(configs);
                    // The Single emits exactly one Config per subscription.
                    emitter.onSuccess(config);
                } catch (Throwable thrown) {
                    // The original Throwable type is kept, checked exceptions included, instead of
                    // being wrapped.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }).subscribeOn(this.scheduler);
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create<Config> { \u2026 }.subscribeOn(scheduler)");
        return single;
    }

    public String getValue(String key) {
        if (key != null) {
            throw new RuntimeException("Get config value for key for remote data source is not implemented.");
        }
        Intrinsics.checkNotNullParameter(null, "key");
        throw null;
    }

    public void updateConfig(Config config) {
        if (config != null) {
            throw new RuntimeException("Update config for remote data source is not implemented.");
        }
        Intrinsics.checkNotNullParameter(null, "config");
        throw null;
    }
}
