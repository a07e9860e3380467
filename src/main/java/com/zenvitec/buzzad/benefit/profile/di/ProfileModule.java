/*
 * Builds the profile feature's objects from a Context and a unit id: the repository, the
 * validation service, three use cases and the event tracker. Each provide method creates a new
 * object per call, except provideRxBus, which always returns the shared RxBus instance. Because of
 * that, the use case that publishes the profile-view-closed event and the one that observes it use
 * the same bus. The birth-year bounds come from ProfileModuleKt constants.
 */
package com.zenvitec.buzzad.benefit.profile.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker;
import com.zenvitec.buzzad.benefit.profile.data.repository.ProfileRepositoryImpl;
import com.zenvitec.buzzad.benefit.profile.domain.repository.ProfileRepository;
import com.zenvitec.buzzad.benefit.profile.domain.service.ProfileValidationService;
import com.zenvitec.buzzad.benefit.profile.domain.service.impl.ProfileValidationServiceImpl;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.GetProfileViewClosedObservableUsecase;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SetProfileViewClosedUsecase;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SubmitProfileInformationUsecase;
import com.zenvitec.lib.rxbus.RxBus;

public final class ProfileModule {
    public final Context context;
    public final String unitId;

    public ProfileModule(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public ProfileRepository provideProfileRepository() {
        return new ProfileRepositoryImpl(context);
    }

    public ProfileValidationService provideProfileValidationService() {
        // The two constants become an inclusive range, so a birth year equal to either bound is
        // accepted.
        return new ProfileValidationServiceImpl(provideMinBirthYear(), provideMaxBirthYear());
    }

    public SetProfileViewClosedUsecase provideSetProfileViewClosedUsecase() {
        return new SetProfileViewClosedUsecase(provideRxBus());
    }

    public GetProfileViewClosedObservableUsecase provideGetProfileViewClosedObservableUsecase() {
        return new GetProfileViewClosedObservableUsecase(provideRxBus());
    }

    public SubmitProfileInformationUsecase provideSubmitProfileInformationUsecase() {
        // Each call builds a fresh validation service and a fresh repository rather than reusing
        // ones made earlier.
        return new SubmitProfileInformationUsecase(provideProfileValidationService(), provideProfileRepository());
    }

    public ProfileEventTracker provideProfileEventTracker() {
        return new ProfileEventTracker(unitId);
    }

    public RxBus provideRxBus() {
        return RxBus.INSTANCE;
    }

    public int provideMinBirthYear() {
        return ProfileModuleKt.MIN_BIRTH_YEAR;
    }

    public int provideMaxBirthYear() {
        return ProfileModuleKt.MAX_BIRTH_YEAR;
    }
}
