/*
 * Fetches ads from the campaign server over Retrofit. fetchAds turns an AdRequest into a map of
 * query parameters with ParamsBuilder and sends it through a CampaignHttpClient proxy. It then
 * maps the response to an AdResult with AdResponseMapper. The HTTP call runs on the RxJava io
 * scheduler, and results arrive on the Android main thread. The Context, app id and Retrofit
 * instance are fixed at construction and used by every request.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;
import com.zenvitec.buzzad.benefit.core.network.CampaignHttpClient;
import com.zenvitec.buzzad.benefit.core.network.ParamsBuilder;
import com.zenvitec.lib.BuzzLog;

import java.util.Map;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class AdRemoteDataSourceRetrofit implements AdDataSource {
    public static final Companion Companion = new Companion(null);
    public final String appId;
    public final Context context;
    public final Retrofit retrofit;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Arguments are checked in order, and the first null one raises an exception naming that
     * parameter, so an instance never has an unset field.
     */
    public AdRemoteDataSourceRetrofit(Context context, String appId, Retrofit retrofit) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (appId == null) {
            Intrinsics.checkNotNullParameter(null, "appId");
            throw null;
        } else if (retrofit == null) {
            Intrinsics.checkNotNullParameter(null, "retrofit");
            throw null;
        } else {
            this.context = context;
            this.appId = appId;
            this.retrofit = retrofit;
        }
    }

    @Override // com.zenvitec.buzzad.benefit.core.ad.data.source.AdDataSource
    public Single<AdResult> fetchAds(AdRequest adRequest) {
        if (adRequest != null) {
            // A service proxy is created on every call rather than kept in a field.
            CampaignHttpClient campaignHttpClient = this.retrofit.create(CampaignHttpClient.class);
            // A new builder for each request keeps one request's parameters out of the next.
            ParamsBuilder paramsBuilder = new ParamsBuilder(context);
            // The anonymous flag is sent only when set; otherwise the key is left out entirely
            // rather than sent as false.
            if (adRequest.isAnonymous()) {
                paramsBuilder.add(ParamsBuilder.Key.Anonymous, "true");
                BuzzLog.Companion.d("AdRequest", "Request ads anonymously");
            }
            // Size is added only when present, because String.valueOf on a null size would send
            // the text "null".
            if (adRequest.getSize() != null) {
                paramsBuilder.add(ParamsBuilder.Key.Size, String.valueOf(adRequest.getSize()));
            }
            // Builds the full parameter map in one chain: the app id comes from this instance, and
            // the unit id, types, user profile, paging key, revenue types and CPS category come
            // from the request. Keys added with no value are left to the builder, and compact runs
            // before build.
            Map<String, String> params = paramsBuilder.add(ParamsBuilder.Key.OsVersion).add(ParamsBuilder.Key.UserAgent).add(ParamsBuilder.Key.AppId, appId).add(ParamsBuilder.Key.UnitId, adRequest.getUnitId()).add(ParamsBuilder.Key.SdkVersion).add(ParamsBuilder.Key.Locale).add(ParamsBuilder.Key.TimeZone).add(ParamsBuilder.Key.DeviceName).add(ParamsBuilder.Key.Types, adRequest.getSupportedTypes()).add(ParamsBuilder.Key.MccMnc).add(ParamsBuilder.Key.NetworkType).userProfile(adRequest.getUserProfile()).pagingKey(adRequest.getPagingKey()).add(ParamsBuilder.Key.RevenueTypes, adRequest.getRevenueTypes()).add(ParamsBuilder.Key.CpsCategory, adRequest.getCpsCategory()).compact().build();
            Intrinsics.checkExpressionValueIsNotNull(params, "builder.add(ParamsBuilde…ct()\n            .build()");
            // subscribeOn moves the request onto the io scheduler, and observeOn delivers the
            // response to the main thread. As a result, AdResponseMapper runs there, and flatMap
            // subscribes to the Single it returns.
            Single<AdResult> adResultSingle = campaignHttpClient.requestAds(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(AdResponseMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(adResultSingle, "httpClient.requestAds(bu…}\n            }\n        }");
            return adResultSingle;
        }
        // Reached only when adRequest is null; the call throws before any proxy or parameter is
        // built.
        Intrinsics.checkNotNullParameter(null, "adRequest");
        throw null;
    }
}
