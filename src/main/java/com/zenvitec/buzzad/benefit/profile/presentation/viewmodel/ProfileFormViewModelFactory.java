/*
 * Creates ProfileFormViewModel for a ViewModelProvider, taking every dependency from a
 * ProfileModule built for one unit id. Any other requested class is rejected with an
 * IllegalArgumentException.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvitec.buzzad.benefit.profile.di.ProfileModule;

public final class ProfileFormViewModelFactory implements ViewModelProvider.Factory {
    public final ProfileModule profileModule;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, and
        // that request gets this model too.
        if (modelClass.isAssignableFrom(ProfileFormViewModel.class)) {
            return (T)(new ProfileFormViewModel(this.profileModule.provideSubmitProfileInformationUsecase(), this.profileModule.provideSetProfileViewClosedUsecase(), this.profileModule.provideMinBirthYear(), this.profileModule.provideMaxBirthYear(), this.profileModule.provideProfileEventTracker()));
        } else {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
    }

    public ProfileFormViewModelFactory(Context context, String unitId) {
        super();
        // The module receives the application context instead of the context passed in, together
        // with the unit id.
        this.profileModule = new ProfileModule(context.getApplicationContext(), unitId);
    }
}
