/*
 * Contract for storing profile information: the returned Maybe emits an Error value if the update
 * fails.
 */
package com.zenvitec.buzzad.benefit.profile.domain.repository;

import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation;

import io.reactivex.Maybe;

public interface ProfileRepository {
    Maybe<Error> updateProfileInformation(ProfileInformation profileInformation);

    public abstract class Error {
    }
}
