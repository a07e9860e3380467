package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.network.ApiException;

import ad.fetch.AnonymousErrorMapper;

import h.f.a.e.h0.h_2;

import l.b.b0.e;
import l.b.t;
import l.b.u;
import l.b.w;
import l.b.y.a.a;

import n.p.c.g;

/**
 * Fetches ads, requesting a session first unless the request is anonymous and no user id is
 * stored.
 */
public final class FetchAdUseCase {

    public final AdRepository adRepository;
    public final BuzzAdSessionRepository sessionRepository;

    /**
     * Both repositories are required. A null argument throws before any field is set.
     */
    public FetchAdUseCase(AdRepository adRepository,
                          BuzzAdSessionRepository sessionRepository ) {
        if(adRepository == null) {
            g.e("adRepository");
            throw null;
        }
        if(sessionRepository == null) {
            g.e("buzzAdSessionRepository");
            throw null;
        }
        this.adRepository = adRepository;
        this.sessionRepository = sessionRepository;
    }

    /**
     * Order: profile check, then a session request if the check errored, then the AdRequest built
     * from params and the current profile.
     */
    public final t<AdResult> fetchAds(final AdRequestParams requestParams) {
        if(requestParams == null) {
            g.e("adRequestParams");
            throw null;
        }

        // An error emitted here makes the chain below request a session first
        t<String> single = t.c(
                new w() {
                    @Override
                    public final void a(u emitter) {
                        // Only an anonymous request with no stored user id succeeds here, with an
                        // empty string. Every other case, including every non-anonymous request,
                        // emits an error so that a session is requested.
                        if (requestParams.isAnonymous()) {
                            UserProfile userProfile = sessionRepository.getUserProfile();
                            if ((userProfile != null ? userProfile.getUserId() : null) == null) {
                                ((l.b.c0.e.e.a.a_2) emitter).b("");
                                return;
                            }
                        }
                        ApiException error = new ApiException("UserProfile is Required.");
                        if (!((l.b.c0.e.e.a.a_2) emitter).c(error)) {
                            h_2.c0(error);
                        }
                    }
                });
        t<String> userProfileSingle = single.n(l.b.e0.a.c).i(a.a());
        t<String> profileSingle = userProfileSingle.j((e) (new e() {
            @Override
            public Object a(Object o) {
                if((Throwable) o == null) {
                    g.e("it");
                    throw null;
                }
                // The session is requested for the profile stored at this moment. Its errors go
                // through AnonymousErrorMapper.
                return sessionRepository.requestSession(sessionRepository.getUserProfile()).j(new AnonymousErrorMapper<>(this));

            }
        }));

        t<AdResult> adResultSingle = profileSingle.f((e) (new e(){
            @Override
            public Object a(Object o) {
                if((String) o == null) {
                    g.e("it");
                    throw null;
                }
                // The profile is read when the request is built, which is after any session
                // request in the chain has completed.
                AdRepository adRepository = FetchAdUseCase.this.adRepository;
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
                    g.b(adRequest, "AdRequest.Builder(\n     \u2026                 .build()");
                    return adRepository.fetchAds(adRequest);
            }
        }));
        g.b(adResultSingle, "Single.create<String> { \u2026          )\n            }");

        return adResultSingle;
    }
}
