/*
 * Declares how the external-auth session is reset; the Completable finishes without a value.
 */
package com.zenvitec.buzzad.benefit.fenvenia.domain.repository;

import io.reactivex.Completable;

public interface ExternalAuthSessionRepository {
    Completable resetSession();
}
