/*
 * Validates submitted profile information and passes it to the repository only if both checks
 * succeed. The outcome is a Maybe that emits one Error, or completes empty on success. Three
 * sources are concatenated in order (the birth-year check, the gender check, then the repository
 * update) and only the first emitted value is kept, so an early failure stops the later steps.
 * Errors from the service and the repository are translated into this class's own Error
 * singletons.
 */
package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation;
import com.zenvitec.buzzad.benefit.profile.domain.repository.ProfileRepository;
import com.zenvitec.buzzad.benefit.profile.domain.service.ProfileValidationService;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableElementAtMaybe;
import io.reactivex.internal.operators.maybe.MaybeConcatArray;

public final class SubmitProfileInformationUsecase {
    public final ProfileValidationService profileValidationService;
    public final ProfileRepository repository;

    public SubmitProfileInformationUsecase(ProfileValidationService profileValidationService, ProfileRepository repository) {
        this.profileValidationService = profileValidationService;
        this.repository = repository;
    }

    public final Maybe<Error> execute(ProfileInformation profileInformation) {
        // Both validation calls run at once when execute is called; the concat only orders their
        // results. Any error the service emits becomes this class's InvalidBirthYear.
        Maybe<Error> invalidBirthYear = profileValidationService.validateBirthYear(profileInformation.getBirthYear())
                .map((it) -> Error.InvalidBirthYear.INSTANCE);

        Maybe<Error> invalidGender = profileValidationService.validateGender(profileInformation.getGender())
                .map((it) -> Error.InvalidGender.INSTANCE);

        // The repository call is deferred to its turn in the concat below, so the profile is set
        // only once both checks have passed. Any repository Error becomes UnknownError.
        Maybe<Error> unknownError = Maybe.defer(() -> repository.updateProfileInformation(profileInformation))
                .map((it) -> UnknownErrorHolder.INSTANCE);

        ObjectHelper.requireNonNull(invalidBirthYear, "source1 is null");
        ObjectHelper.requireNonNull(invalidGender, "source2 is null");
        ObjectHelper.requireNonNull(unknownError, "source3 is null");
        MaybeSource<Error>[] sources = new MaybeSource[]{invalidBirthYear, invalidGender, unknownError};
        ObjectHelper.requireNonNull(sources, "sources is null");
        // Emits the first error found in order, or completes empty when there is none.
        MaybeConcatArray<Error> concat = new MaybeConcatArray<>(sources);
        // Element 0 is the first error. Once it arrives the concat is cancelled, so later sources
        // are never subscribed. Example: with an out-of-range year and a valid gender,
        // InvalidBirthYear is emitted and the repository never runs. With valid input, both checks
        // complete empty, the repository Maybe runs, and when it completes the result completes
        // empty.
        return new FlowableElementAtMaybe<>(concat, 0L);
    }

    /**
     * Supplies the UnknownError singleton that the repository mapping returns for any repository
     * Error.
     */
    private static final class UnknownErrorHolder {
        static final Error INSTANCE = Error.UnknownError.INSTANCE;
    }

    /**
     * Errors reported to callers of execute. Each subclass has one shared INSTANCE, so callers can
     * tell results apart by identity or by type.
     */
    public abstract static class Error {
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

        /**
         * Stands for any Error the repository emits, whatever its kind.
         */
        public static final class UnknownError extends Error {
            public static final UnknownError INSTANCE = new UnknownError();

            public UnknownError() {
            }
        }
    }
}
