/*
 * Builds the objects the config component needs from an Android Context and the caller's
 * ConfigParams: the config-service client with its base URL and headers, the request sent to it,
 * the IO scheduler, the mapper and the preferences store. Every provider reads the params given at
 * construction, so one module serves one set of params. ConfigBindingModule states which concrete
 * type stands behind each interface.
 */
package com.zenvitec.lib.config.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.lib.config.ConfigParams;
import com.zenvitec.lib.config.data.ConfigDataSource;
import com.zenvitec.lib.config.data.ConfigLocalDataSource;
import com.zenvitec.lib.config.data.ConfigMapper;
import com.zenvitec.lib.config.data.ConfigRemoteDataSource;
import com.zenvitec.lib.config.data.ConfigRepositoryImpl;
import com.zenvitec.lib.config.domain.model.ConfigRequest;
import com.zenvitec.lib.header.HeaderBuilder;

import java.util.Map;

import io.configservice.client.ApiClient;
import io.configservice.client.api.ConfigServiceApi;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigModule {
    /**
     * Abstract mappings from each concrete type to the interface it is exposed as;
     * DaggerConfigComponent constructs these implementations itself rather than calling these
     * methods.
     */
    public static abstract class ConfigBindingModule {
        public abstract ConfigDataSource bindConfigLocalDataSource(ConfigLocalDataSource configLocalDataSource);

        public abstract ConfigDataSource bindConfigRemoteDataSource(ConfigRemoteDataSource configRemoteDataSource);

        public abstract ConfigRepository bindConfigRepository(ConfigRepositoryImpl configRepositoryImpl);
    }

    public final Context context;
    public final ConfigParams configParams;

    /**
     * Both arguments are required; a null throws before any field is set.
     */
    public ConfigModule(Context context, ConfigParams configParams) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else if (configParams == null) {
            Intrinsics.checkParameterIsNotNull(configParams, "configParams");
            throw null;
        } else {
            this.context = context;
            this.configParams = configParams;
        }
    }

    /**
     * Missing SDK name and version fall back to the fixed literals here, and the presence of an
     * auth token picks which header set is built.
     */
    private Map<String, String> provideHeader() {
        String name = this.configParams.getSdkName();
        if (name == null) {
            name = "buzz-config";
        }
        HeaderBuilder headerBuilder = new HeaderBuilder(this.configParams.getAppId(), name, this.configParams.getSdkVersion() == null ? "0.4.3" : this.configParams.getSdkVersion(), this.configParams.getSdkVersionCode());
        String authToken = this.configParams.getAuthToken();
        if (authToken == null) {
            return headerBuilder.buildDefaultHeaders(this.context);
        }
        return headerBuilder.buildHeadersWithAuthToken(this.context, authToken);
    }

    public final Scheduler provideIoScheduler() {
        Scheduler scheduler = Schedulers.io();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.io()");
        return scheduler;
    }

    public final ConfigRequest provideConfigRequest() {
        String appId = this.configParams.getAppId();
        Long unitId = this.configParams.getUnitId();
        String ifa = this.configParams.getIfa();
        String sdkName = this.configParams.getSdkName();
        String sdkVersion = this.configParams.getSdkVersion();

        // Only appId, unitId, ifa, sdkVersion and sdkName come from the params; the other slots
        // stay null, and one slot takes the fixed number 1650.
        return new ConfigRequest(appId,  null, unitId, ifa,null, null, null , sdkVersion, sdkName,  null,null, 1650 , null);
    }

    public final ConfigServiceApi provideConfigServiceApi() {
        ConfigServiceApi configServiceApi = new ConfigServiceApi();

        ApiClient apiClient = configServiceApi.apiClient;
        Intrinsics.checkExpressionValueIsNotNull(apiClient, "configServiceApi.apiClient");
        // The base URL comes from the params, so each module instance targets the server given by
        // its caller.
        apiClient.basePath = this.configParams.getServerBaseUrl();

        // Headers are rebuilt on each call and copied into the client's default map, so every
        // request made by this client carries them.
        for (Map.Entry<String, String> entry : provideHeader().entrySet()) {
            apiClient.defaultHeaderMap.put(entry.getKey(), entry.getValue());
        }

        return configServiceApi;
    }

    public final SharedPreferences provideSharedPrefs() {
        // Every call uses the same file name, so the local data source and the repository read and
        // write one shared preferences store.
        return context.getSharedPreferences("configPrefs-v1", Context.MODE_PRIVATE);
    }

    public final ConfigMapper provideMapper() {
        return new ConfigMapper();
    }

}
