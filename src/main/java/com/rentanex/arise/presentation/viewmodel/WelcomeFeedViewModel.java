package com.rentanex.arise.presentation.viewmodel;

import app.alarm.repository.ConfigRepositoryImpl2;
import app.alarm.repository.ConfigToDomainMapper;
import app.alarm.datasource.local.PreferencesConfigSource;
import app.alarm.datasource.local.WelcomeFeedReader;
import app.alarm.usecase.SettingsObserver;
import app.alarm.usecase.SettingsUpdateUseCase;
import app.alarm.presentation.wiring.FeedFailedObserver;
import app.alarm.presentation.wiring.FeedValueObserver;

import j.q.MutableLiveData;
import j.q.ViewModel;

import l.b.Single;
import l.b.e0.Schedulers;
import l.b.y.a.AndroidSchedulers;
import l.b.z.CompositeDisposable;

import n.p.c.Intrinsics;

/**
 * Loads the stored config as soon as it is constructed. loading starts with no value.
 */
public final class WelcomeFeedViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final SettingsObserver loadConfigUsecase;

    public final SettingsUpdateUseCase saveConfigUsecase;

    public final CompositeDisposable disposables;

    public WelcomeFeedViewModel(SettingsObserver settingsObserver, SettingsUpdateUseCase settingsUpdateUseCase) {
        if (settingsObserver == null) {
            Intrinsics.e("loadConfigUsecase");
            throw null;
        } else if (settingsUpdateUseCase != null) {
            this.loadConfigUsecase = settingsObserver;
            this.saveConfigUsecase = settingsUpdateUseCase;
            this.disposables = new CompositeDisposable();
            // Both casts require these exact implementations. Any other type throws
            // ClassCastException before loading starts.
            ConfigRepositoryImpl2 repository = (ConfigRepositoryImpl2) this.loadConfigUsecase.configRepository;
            PreferencesConfigSource dataSource = (PreferencesConfigSource) repository.dataSource;
            Single loaded = Single.c(new WelcomeFeedReader<>(dataSource));
            Intrinsics.b(loaded, "Single.create { emitter \u2026)\n            )\n        }");
            // The raw config is converted to the domain form through ConfigToDomainMapper.
            Single config = loaded.h(new ConfigToDomainMapper<>(repository));
            Intrinsics.b(config, "datasource.load()\n      \u2026   .map { transform(it) }");
            // Success goes to FeedValueObserver and failure to FeedFailedObserver, both bound to
            // this view model.
            this.disposables.c(config.n(Schedulers.c).i(AndroidSchedulers.a()).l(new FeedValueObserver<>(this), new FeedFailedObserver<>(this)));
        } else {
            Intrinsics.e("saveConfigUsecase");
            throw null;
        }
    }

    /**
     * Runs when the view model is cleared, tying the config load started in the constructor to
     * this step.
     */
    @Override // j.q.ViewModel
    public void onCleared() {
        super.onCleared();
        this.disposables.d();
    }
}
