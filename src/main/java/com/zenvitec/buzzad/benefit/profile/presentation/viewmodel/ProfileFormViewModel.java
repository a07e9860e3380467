/*
 * Holds the profile form's state: the selectable birth years, the chosen gender and birth year,
 * and three LiveData flags for an invalid birth year, an invalid gender and closing. init tracks a
 * show event and resets the flags. submit first validates locally, then hands a ProfileInformation
 * to the submit usecase. The Maybe from that usecase either flags a field when it emits an error
 * value, closes the form when it completes, or logs and closes when it fails. skip closes the form
 * directly, and onDismiss tracks the close and runs the closed usecase on the io scheduler.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker;
import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker.EventAttributesKey;
import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker.EventAttributesReasonValue;
import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker.EventName;
import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker.EventType;
import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SetProfileViewClosedUsecase;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SubmitProfileInformationUsecase;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SubmitProfileInformationUsecase.Error;
import com.zenvitec.lib.BuzzLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ProfileFormViewModel extends ViewModel {
    /**
     * Holds ascending year strings from minBirthYear + 1 through maxBirthYear. For example, min
     * 1900 and max 2005 give "1901" to "2005", which is 105 entries.
     */
    public final List<String> birthYears;
    public final MutableLiveData<Boolean> birthYearInvalid;
    public final MutableLiveData<Boolean> genderInvalid;
    public final MutableLiveData<Boolean> close;
    public Gender gender;
    /**
     * Stored as text and checked here only for parsing as an int, not against the birth-year
     * range. A range problem can only come back from the submit usecase as InvalidBirthYear.
     */
    public String birthYear;
    public final SubmitProfileInformationUsecase submitProfileInformationUsecase;
    public final SetProfileViewClosedUsecase setProfileViewClosedUsecase;
    public final ProfileEventTracker eventTracker;

    public final List<String> getBirthYears(){
        return birthYears;
    }

    public final LiveData<Boolean> isBirthYearInvalid() {
        return birthYearInvalid;
    }

    public final LiveData<Boolean> isGenderInvalid() {
        return genderInvalid;
    }

    public final LiveData<Boolean> getClose() {
        return close;
    }

    public final Gender getGender() {
        return gender;
    }

    public final void setGender(Gender gender) {
        this.gender = gender;
    }

    public final String getBirthYear() {
        return birthYear;
    }

    public final void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }


    /**
     * setValue is used, so this must run on the main thread, as LiveData requires.
     */
    public final void init() {
        this.eventTracker.trackEvent(EventType.PROFILE, EventName.SHOW);
        birthYearInvalid.setValue(Boolean.FALSE);
        genderInvalid.setValue(Boolean.FALSE);
        close.setValue(Boolean.FALSE);
    }

    /**
     * Both fields are checked before anything stops, so both flags can turn true together and two
     * SUBMIT_FAILED events can be tracked in one call.
     */
    public final void submit() {
        eventTracker.trackEvent(EventType.PROFILE, EventName.TRY_SUBMIT);
        // A null birth year is invalid. Otherwise it is valid only when StringsKt.toIntOrNull returns non-null
        // for it.
        boolean birthYearValid = this.birthYear != null;
        if (this.birthYear != null) {
            // For example, "1990" gives 1990, while "19a0", an empty string or a value outside the
            // int range gives null. So parseInt further down never sees bad input.
            birthYearValid = StringsKt.toIntOrNull(birthYear) != null;
        }

        if (birthYearValid) {
            this.birthYearInvalid.setValue(false);
        } else {
            this.onBirthYearInvalid();
        }

        boolean genderValid = this.gender != null;
        if (genderValid) {
            this.genderInvalid.setValue(false);
        } else {
            this.onGenderInvalid();
        }

        ProfileInformation profileInformation;
        if (birthYearValid && genderValid) {
            int year = Integer.parseInt(this.birthYear);

            String genderName;
            // The gender is sent as "MALE" or "FEMALE". With only two constants, the default
            // branch cannot be reached.
            switch (this.gender) {
                case MALE:
                    genderName = "MALE";
                    break;
                case FEMALE:
                    genderName = "FEMALE";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            profileInformation = new ProfileInformation(year, genderName);
        } else {
            profileInformation = null;
        }

        if (profileInformation != null) {
            // The usecase's Maybe drives the outcome. An emitted Error keeps the form open,
            // completion closes it, and a failure also closes it.
            this.submitProfileInformationUsecase.execute(profileInformation).subscribe(new MaybeObserver<Error>() {
                @Override
                public void onSuccess(Error submitError) {
                    // Only the two known error values set a field flag. Any other emitted Error
                    // changes nothing, and the form stays open.
                    if (submitError.equals(Error.InvalidBirthYear.INSTANCE)) {
                        onBirthYearInvalid();
                    } else if (submitError.equals(Error.InvalidGender.INSTANCE)) {
                        onGenderInvalid();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An unexpected failure is tracked with reason UNKNOWN and still closes the
                    // form, so the user is not stuck on it.
                    eventTracker.trackEvent(EventType.PROFILE, EventName.SUBMIT_FAILED, MapsKt.mapOf(new Pair<>(EventAttributesKey.REASON.toString(), EventAttributesReasonValue.UNKNOWN.toString())));
                    BuzzLog.Companion.e("ProfileFormViewModel", e);
                    close.setValue(true);
                }

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onComplete() {
                    // Completing without an error value counts as success. The flags are cleared
                    // before close is set to true.
                    eventTracker.trackEvent(EventType.PROFILE, EventName.SUBMIT_SUCCESS);
                    birthYearInvalid.setValue(false);
                    genderInvalid.setValue(false);
                    close.setValue(true);
                }
            });
        }

    }

    public final void skip() {
        eventTracker.trackEvent(EventType.PROFILE, EventName.SKIP);
        close.setValue(true);
    }

    public final void onDismiss() {
        eventTracker.trackEvent(EventType.PROFILE, EventName.CLOSE);
        // The closed usecase runs on the io scheduler with no callbacks, so its result does not
        // reach the form.
        setProfileViewClosedUsecase.invoke().subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Used both by local validation and by the InvalidBirthYear value from the usecase, so both
     * paths track the same failure reason.
     */
    public final void onBirthYearInvalid() {
        eventTracker.trackEvent(EventType.PROFILE, EventName.SUBMIT_FAILED, MapsKt.mapOf(new Pair<>(EventAttributesKey.REASON.toString(), EventAttributesReasonValue.BIRTH_YEAR.toString())));
        birthYearInvalid.setValue(true);
    }

    public final void onGenderInvalid() {
        eventTracker.trackEvent(EventType.PROFILE, EventName.SUBMIT_FAILED, MapsKt.mapOf(new Pair<>(EventAttributesKey.REASON.toString(), EventAttributesReasonValue.GENDER.toString())));
        genderInvalid.setValue(true);
    }

    /**
     * The birth-year count is maxBirthYear - minBirthYear. Equal bounds give an empty list, and a
     * smaller max gives a negative array size, which throws.
     */
    public ProfileFormViewModel(SubmitProfileInformationUsecase submitProfileInformationUsecase, SetProfileViewClosedUsecase setProfileViewClosedUsecase, int minBirthYear, int maxBirthYear, ProfileEventTracker eventTracker) {
        super();
        this.submitProfileInformationUsecase = submitProfileInformationUsecase;
        this.setProfileViewClosedUsecase = setProfileViewClosedUsecase;
        this.eventTracker = eventTracker;
        // birth years from minBirthYear + 1 up to maxBirthYear
        int count = maxBirthYear - minBirthYear;
        int[] years = new int[count];
        for (int index = 0; index < count; index++) {
            years[index] = minBirthYear + index + 1;
        }

        ArrayList<String> yearNames = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            yearNames.add(String.valueOf(years[index]));
        }

        this.birthYears = yearNames;
        // The flags start false, so observers see a value before init runs.
        this.birthYearInvalid = new MutableLiveData<>(false);
        this.genderInvalid = new MutableLiveData<>(false);
        this.close = new MutableLiveData<>(false);
    }

    public static enum Gender {
        MALE,
        FEMALE;
    }
}
