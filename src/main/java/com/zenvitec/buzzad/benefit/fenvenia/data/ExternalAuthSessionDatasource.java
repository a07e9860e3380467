/*
 * The Completable ends with no value once the reset is done, or with an error.
 */
package com.zenvitec.buzzad.benefit.fenvenia.data;

import io.reactivex.Completable;

/**
 * Starts a new external-auth session, dropping any earlier sign-in.
 */
public interface ExternalAuthSessionDatasource {
    Completable resetSession();
}
