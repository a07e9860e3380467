package com.rentanex.arise.presentation.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * paddingForStatusBar starts at 0. awakened holds no value until one is set, so its observers see
 * nothing before then.
 */
public final class WakeUpViewModel extends ViewModel {
    public final MutableLiveData<Integer> paddingForStatusBar = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> awakened = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }
}
