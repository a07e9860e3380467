/*
 * Declares how the account id of the signed-in external-auth session is fetched, as an Rx Single.
 */
package com.zenvitec.buzzad.benefit.fenvenia.domain.repository;

import io.reactivex.Single;

public interface ExternalAuthAccountIdRepository {
    /**
     * Fails while the external-auth session has not signed in.
     */
    Single<String> getAccountId();
}
