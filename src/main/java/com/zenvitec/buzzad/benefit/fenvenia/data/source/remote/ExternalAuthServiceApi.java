/*
 * Retrofit turns these calls into requests relative to the client's base URL. There is a POST that
 * resets the session, and GETs for the account id and the providers, with Gson converting each
 * JSON answer.
 */
package com.zenvitec.buzzad.benefit.fenvenia.data.source.remote;

import com.zenvitec.buzzad.benefit.fenvenia.data.model.GetAccountIdResponse;
import com.zenvitec.buzzad.benefit.fenvenia.data.model.GetAuthProvidersResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The external-auth API. The session token travels in the Authorization header (see
 * ExternalAuthRetrofitClient).
 */
public interface ExternalAuthServiceApi {
    @POST("v1/external-auth/sessions")
    Completable resetSession();

    @GET("v1/external-auth/account-id")
    Single<GetAccountIdResponse> getAccountId();

    @GET("v1/external-auth/providers")
    Single<GetAuthProvidersResponse> getAuthProviders();
}
