package com.zenvitec.tracker;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.tracker.data.model.PackageData;
import com.zenvitec.tracker.data.source.remote.PackagesHttpClient;
import com.zenvitec.tracker.data.source.remote.PackagesParameterCompressor;
import com.zenvitec.tracker.data.source.remote.RemoteDataSource;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Sends the names of the packages installed on the device, for one app key and ad id (the client id).
 */
public class AppTracker {

    public final Context context;
    public final String appKey;
    public final String clientId;

    public AppTracker(Context context, String appKey, String clientId) {
        this.context = context;
        this.appKey = appKey;
        this.clientId = clientId;
    }

    public void sync() {
        List<PackageData> packages = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            packages.add(new PackageData(info.packageName));
        }
        PackagesHttpClient httpClient = new Retrofit.Builder()
                .baseUrl(BuzzAdBenefitCore.getBaseUrl() + "/")
                .build()
                .create(PackagesHttpClient.class);
        new RemoteDataSource(appKey, clientId, httpClient, new PackagesParameterCompressor()).savePackages(packages, null);
    }
}
