/*
 * getAuthProviders chains two map steps on the API's Single. The first is built from
 * AuthProvidersAccessor, and the second is handed this repository, whose public transform turns
 * response providers into domain providers.
 */
package com.zenvitec.buzzad.benefit.fenvenia.data.repository;

import com.zenvitec.buzzad.benefit.fenvenia.data.model.GetAuthProvidersResponse;
import com.zenvitec.buzzad.benefit.fenvenia.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.buzzad.benefit.fenvenia.domain.model.AuthProvider;
import com.zenvitec.buzzad.benefit.fenvenia.domain.repository.ExternalAuthProviderRepository;

import app.fenvenia.interceptor.AuthProvidersAccessor;
import app.fenvenia.interceptor.PropertyMapper;
import app.fenvenia.mapping.AuthProvidersTransformer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

public final class ExternalAuthProviderRepositoryImpl implements ExternalAuthProviderRepository {
    public final ExternalAuthServiceApi api;

    public ExternalAuthProviderRepositoryImpl(ExternalAuthServiceApi api) {
        this.api = api;
    }

    @Override
    public Single<List<AuthProvider>> getAuthProviders() {
        return api.getAuthProviders()
                .map(new PropertyMapper(AuthProvidersAccessor.INSTANCE))
                .map(new AuthProvidersTransformer(this));
    }

    public final List<AuthProvider> transform(List<GetAuthProvidersResponse.AuthProvider> providers) {
        // Sized to the input and kept in its order; an empty input gives an empty list, and a null
        // list throws.
        List<AuthProvider> authProviders = new ArrayList<>(providers.size());
        for (GetAuthProvidersResponse.AuthProvider provider : providers) {
            // Copies only the name and the login URL into each domain provider.
            authProviders.add(new AuthProvider(provider.getName(), provider.getLoginUrl()));
        }
        return authProviders;
    }
}
