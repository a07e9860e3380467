/*
 * Builds the reactive pipeline that fetches ads. fetchAds returns a Single that, once subscribed,
 * first checks on an IO thread whether the request can go out without a session. When it cannot,
 * it requests a session from the session repository. It then passes an AdRequest, built from the
 * parameters and the current user profile, to the ad repository. Nothing runs until subscription,
 * and the user profile is read from the session repository again at each step.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import io.reactivex.plugins.RxJavaPlugins;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.network.ApiException;

import ad.fetch.AnonymousErrorMapper;


import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class FetchAdUseCase {

    public final AdRepository adRepository;
    public final BuzzAdSessionRepository sessionRepository;

    public FetchAdUseCase(AdRepository adRepository,
                          BuzzAdSessionRepository sessionRepository ) {
        // Null dependencies throw at construction through Intrinsics, rather than later inside the
        // stream.
        if(adRepository == null) {
            Intrinsics.checkNotNullParameter(null, "adRepository");
            throw null;
        }
        if(sessionRepository == null) {
            Intrinsics.checkNotNullParameter(null, "buzzAdSessionRepository");
            throw null;
        }
        this.adRepository = adRepository;
        this.sessionRepository = sessionRepository;
    }

    public final Single<AdResult> fetchAds(final AdRequestParams requestParams) {
        if(requestParams == null) {
            Intrinsics.checkNotNullParameter(null, "adRequestParams");
            throw null;
        }

        // An error emitted here makes the chain below request a session first
        Single<String> profileCheck = Single.create(
                new SingleOnSubscribe() {
                    @Override
                    public final void subscribe(SingleEmitter emitter) {
                        // The check passes only for an anonymous request with no known user id,
                        // because there is no profile or its id is null; an anonymous request
                        // whose profile has an id, or any non-anonymous request, takes the error
                        // path.
                        if (requestParams.isAnonymous()) {
                            UserProfile userProfile = sessionRepository.getUserProfile();
                            if ((userProfile != null ? userProfile.getUserId() : null) == null) {
                                // The empty string only signals success; the flatMap below uses
                                // its value for nothing beyond the null check.
                                emitter.onSuccess("");
                                return;
                            }
                        }
                        ApiException error = new ApiException("UserProfile is Required.");
                        // If the subscriber is already gone, the error is handed to the global
                        // RxJava error handler instead of being lost.
                        if (!emitter.tryOnError(error)) {
                            RxJavaPlugins.onError(error);
                        }
                    }
                });
        // The check is subscribed on the IO scheduler and its result is delivered on the Android
        // main thread, so the later steps start there.
        Single<String> scheduledProfileCheck = profileCheck.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Single<String> sessionKeySingle = scheduledProfileCheck.onErrorResumeNext(new Function() {
            @Override
            public Object apply(Object error) {
                if(error == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                // The session request uses the profile read at this moment, and its errors are
                // mapped by AnonymousErrorMapper, which is given the request parameters.
                return sessionRepository.requestSession(sessionRepository.getUserProfile()).onErrorResumeNext(new AnonymousErrorMapper<>(requestParams));

            }
        });

        Single<AdResult> adResultSingle = sessionKeySingle.flatMap(new Function(){
            @Override
            public Object apply(Object sessionKey) {
                if(sessionKey == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                    // Unit id, supported types and the current profile are the builder's required
                    // arguments; size, paging key, anonymity, revenue types and CPS category are
                    // copied on as options.
                    AdRequest adRequest = (new AdRequest.Builder(
                            requestParams.getUnitId(),
                            requestParams.getSupportedTypes(),
                            sessionRepository.getUserProfile()))
                            .size(requestParams.getSize())
                            .pagingKey(requestParams.getPagingKey())
                            .isAnonymous(requestParams.isAnonymous())
                            .revenueTypes(requestParams.getRevenueTypes())
                            .cpsCategory(requestParams.getCpsCategory())
                            .build();
                    Intrinsics.checkExpressionValueIsNotNull(adRequest, "AdRequest.Builder(\n     \u2026                 .build()");
                    // The repository's Single is flattened into the result, so its success or
                    // error becomes that of fetchAds.
                    return adRepository.fetchAds(adRequest);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(adResultSingle, "Single.create<String> { \u2026          )\n            }");

        return adResultSingle;
    }
}
