/*
 * Holds a single stateless instance whose provider methods are called by DaggerBenefitComponent
 * and the factories. Each call builds a new object, except the session repository, which is the
 * core's auth manager. The user-context providers ignore their module argument and construct each
 * use case with no arguments.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.auth.LoadAdIdUseCase;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The SDK-wide objects the benefit component is built from.
 */
public final class BuzzAdBenefitModule {
    /**
     * The private constructor makes this the only instance, and with no fields it holds no state
     * to share.
     */
    public static final BuzzAdBenefitModule INSTANCE = new BuzzAdBenefitModule();

    private BuzzAdBenefitModule() {
    }

    public BuzzAdSessionRepository provideBuzzAdSessionRepository(BuzzAdBenefitCore core) {
        // Returns the core's existing auth manager, so session state is the same one the core
        // uses.
        return core.getAuthManager();
    }

    public DataStore provideDataStore(Context context, String name) {
        return new DataStore(context, name);
    }

    public ClearUserContextUsecase provideClearUserContextUseCase(UserContextModule userContextModule) {
        return new ClearUserContextUsecase();
    }

    public GetUserContextUsecase provideGetUserContextUseCase(UserContextModule userContextModule) {
        return new GetUserContextUsecase();
    }

    public SetPointInfoUsecase provideSetPointInfoUseCase(UserContextModule userContextModule) {
        return new SetPointInfoUsecase();
    }

    public LoadAdIdUseCase provideLoadAdIdUseCase() {
        return new LoadAdIdUseCase();
    }

    public Gson provideGson() {
        return new Gson();
    }

    public RequestQueue provideRequestQueue(Context context) {
        // Each call starts a new Volley queue with its own threads, so callers should keep the one
        // they get.
        return Volley.newRequestQueue(context);
    }

    /**
     * The campaign API client, rooted at the server URL.
     */
    public Retrofit provideRetrofit(Gson gson) {
        // Retrofit requires a base URL that ends in "/" for relative paths like "ads" to resolve
        // under it. Calls are subscribed on the io scheduler. The server URL is read only when
        // this runs, so a Retrofit already cached by DoubleCheck keeps the URL it was built with.
        return new Retrofit.Builder()
                .baseUrl(BuzzAdBenefitCore.getServerUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }
}
