/*
 * Reads the stored config through the repository behind loadConfigUsecase and its preference data
 * source. WelcomeFeedReader is wrapped in Single.create, and its result is mapped with
 * ConfigToDomainMapper. The work runs on the io scheduler, and the result reaches
 * FeedValueObserver, or on failure FeedFailedObserver, on the main thread. Both observers receive
 * this view model. The subscription is held in disposables and disposed in onCleared.
 */
package com.rentanex.arise.presentation.viewmodel;

import app.alarm.repository.AlarmConfigRepositoryImpl;
import app.alarm.repository.ConfigToDomainMapper;
import app.alarm.datasource.local.PreferencesConfigSource;
import app.alarm.datasource.local.WelcomeFeedReader;
import app.alarm.usecase.LoadConfigUseCase;
import app.alarm.usecase.SaveConfigUseCase;
import app.alarm.presentation.wiring.FeedFailedObserver;
import app.alarm.presentation.wiring.FeedValueObserver;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the stored config as soon as it is constructed. welcomeFeedEnabled starts with no value.
 */
public final class WelcomeFeedViewModel extends ViewModel {

    public final MutableLiveData<Boolean> welcomeFeedEnabled = new MutableLiveData<>();

    public final LoadConfigUseCase loadConfigUsecase;

    public final SaveConfigUseCase saveConfigUsecase;

    public final CompositeDisposable disposables;

    /**
     * The arguments are checked in order, and the first null one throws an exception naming it.
     */
    public WelcomeFeedViewModel(LoadConfigUseCase loadConfigUsecase, SaveConfigUseCase saveConfigUsecase) {
        if (loadConfigUsecase == null) {
            Intrinsics.checkNotNullParameter(null, "loadConfigUsecase");
            throw null;
        } else if (saveConfigUsecase != null) {
            this.loadConfigUsecase = loadConfigUsecase;
            this.saveConfigUsecase = saveConfigUsecase;
            this.disposables = new CompositeDisposable();
            // Both casts fail with ClassCastException if the use case is backed by other
            // implementations.
            AlarmConfigRepositoryImpl repository = (AlarmConfigRepositoryImpl) this.loadConfigUsecase.settingsStore;
            PreferencesConfigSource dataSource = (PreferencesConfigSource) repository.dataSource;
            // Single.create waits until subscribe, so the read happens on the io scheduler chosen
            // below.
            Single loaded = Single.create(new WelcomeFeedReader<>(dataSource));
            Intrinsics.checkNotNullExpressionValue(loaded, "Single.create { emitter \u2026)\n            )\n        }");
            // The mapper is given the repository, which turns the raw result into the domain
            // config.
            Single config = loaded.map(new ConfigToDomainMapper<>(repository));
            Intrinsics.checkNotNullExpressionValue(config, "datasource.load()\n      \u2026   .map { transform(it) }");
            this.disposables.add(config.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedValueObserver<>(this), new FeedFailedObserver<>(this)));
        } else {
            Intrinsics.checkNotNullParameter(null, "saveConfigUsecase");
            throw null;
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        // Disposing here drops a load still in progress, so neither observer is called afterwards.
        this.disposables.dispose();
    }
}
