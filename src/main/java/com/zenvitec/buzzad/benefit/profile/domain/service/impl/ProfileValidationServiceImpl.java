/*
 * Checks a birth year against an inclusive range and a gender against the names of
 * UserProfile.Gender. On failure it returns a Maybe emitting the matching singleton Error; on
 * success it returns the shared empty Maybe.
 */
package com.zenvitec.buzzad.benefit.profile.domain.service.impl;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.profile.domain.service.ProfileValidationService;

import io.reactivex.Maybe;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;

public final class ProfileValidationServiceImpl implements ProfileValidationService {
    public final int minBirthYear;
    public final int maxBirthYear;

    public ProfileValidationServiceImpl(int minBirthYear, int maxBirthYear) {
        this.minBirthYear = minBirthYear;
        this.maxBirthYear = maxBirthYear;
    }

    @Override
    public Maybe<Error> validateBirthYear(int birthYear) {
        // Both bounds are inclusive: with bounds 10 and 20, the years 10 and 20 pass, while 9 and
        // 21 emit InvalidBirthYear.
        if (birthYear < minBirthYear || birthYear > maxBirthYear) {
            ObjectHelper.requireNonNull(Error.InvalidBirthYear.INSTANCE, "item is null");
            return new MaybeJust<>(Error.InvalidBirthYear.INSTANCE);
        } else {
            return (Maybe) MaybeEmpty.INSTANCE;
        }
    }

    @Override
    public Maybe<Error> validateGender(String gender) {
        boolean isValidGender = false;
        // Matching is exact and case-sensitive against each constant's name. A null or differently
        // cased gender finds no match and is rejected with InvalidGender.
        for (UserProfile.Gender value : UserProfile.Gender.values()) {
            if (value.name().equals(gender)) {
                isValidGender = true;
                break;
            }
        }
        if (!isValidGender) {
            ObjectHelper.requireNonNull(Error.InvalidGender.INSTANCE, "item is null");
            return new MaybeJust<>(Error.InvalidGender.INSTANCE);
        } else {
            return (Maybe) MaybeEmpty.INSTANCE;
        }
    }
}
