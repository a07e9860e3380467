package com.zenvitec.tracker.data.source.remote;

import android.text.TextUtils;

import com.zenvitec.tracker.data.PackagesDataSource;
import com.zenvitec.tracker.data.model.PackageData;

import java.util.Collection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Write-only package source: package names go out through savePackages, and loadPackages is never
 * supported.
 */
public class RemoteDataSource implements PackagesDataSource {

    public final String appKey;
    public final String clientId;
    public final PackagesHttpClient httpClient;
    public final PackagesParameterCompressor parameterCompressor;

    public RemoteDataSource(final String appKey, final String clientId,
                            final PackagesHttpClient httpClient,
                            final PackagesParameterCompressor parameterCompressor) {
        this.appKey = appKey;
        this.clientId = clientId;
        this.httpClient = httpClient;
        this.parameterCompressor = parameterCompressor;
    }

    /**
     * Always throws, so callers must load packages from a different source.
     */
    @Override
    public void loadPackages(final OnPackagesLoadedListener listener) {
        throw new RuntimeException("loadPackages should not be called");
    }

    @Override
    public void savePackages(Collection<PackageData> packageDataList, final OnPackagesSavedListener listener) {
        // Joins names with commas and no leading separator, e.g. "a", "b" gives "a,b". An empty
        // collection gives "".
        final StringBuilder packageNames = new StringBuilder();
        for (PackageData packageData : packageDataList) {
            if (packageNames.length() > 0) {
                packageNames.append(",");
            }
            packageNames.append(packageData.getName());
        }


        final String compressedParameter = parameterCompressor.compress(packageNames.toString());
        // A null or empty compressed value returns without a request and without calling the
        // listener, so neither onSuccess nor onFail fires.
        if (TextUtils.isEmpty(compressedParameter)) {
            return;
        }

        httpClient.postPackages(appKey, clientId, compressedParameter).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (listener != null) {
                    if (response != null && response.isSuccessful()) {
                        listener.onSuccess();
                    } else {
                        listener.onFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

}
