/*
 * Validation contract for profile fields. Each check returns a Maybe that emits an Error when the
 * value is rejected and completes empty when it is accepted. Both rejection kinds are shared
 * singletons.
 */
package com.zenvitec.buzzad.benefit.profile.domain.service;

import io.reactivex.Maybe;

public interface ProfileValidationService {
    Maybe<Error> validateBirthYear(int birthYear);

    Maybe<Error> validateGender(String gender);

    public abstract class Error {
        public Error() {
        }

        // Singleton
        public static final class InvalidBirthYear extends Error {
            public static final InvalidBirthYear INSTANCE = new InvalidBirthYear();

            public InvalidBirthYear() {
            }
        }

        public static final class InvalidGender extends Error {
            public static final InvalidGender INSTANCE = new InvalidGender();

            public InvalidGender() {
            }
        }
    }
}
