/*
 * Callers get the id as a Single, emitted when subscribed.
 */
package com.zenvitec.buzzad.benefit.fenvenia.data;

import io.reactivex.Single;

/**
 * Source of the account id the external-auth session has signed in to.
 */
public interface ExternalAuthAccountIdDatasource {
    Single<String> getAccountId();
}
