/*
 * Declares where the sign-in providers offered by the login view come from, delivered once as a
 * list.
 */
package com.zenvitec.buzzad.benefit.fenvenia.domain.repository;

import com.zenvitec.buzzad.benefit.fenvenia.domain.model.AuthProvider;

import java.util.List;

import io.reactivex.Single;

public interface ExternalAuthProviderRepository {
    Single<List<AuthProvider>> getAuthProviders();
}
