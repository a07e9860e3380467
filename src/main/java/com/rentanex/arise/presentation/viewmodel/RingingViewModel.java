/*
 * View model for the ringing screen. observeAlarm loads one alarm by id from the repository on the
 * io scheduler and passes it to a listener on the main thread. snoozeAlarm wraps AlarmRescheduler
 * in a Completable for the current alarmId and sets snoozed to true when it completes. Failures in
 * both paths are swallowed by the shared ignoring consumers. All subscriptions collect in
 * disposables and end in onCleared.
 */
package com.rentanex.arise.presentation.viewmodel;

import app.alarm.repository.AlarmRepositoryImpl;
import app.alarm.domain.model.Alarm;
import app.alarm.usecase.AlarmAlerter;
import app.alarm.usecase.AlarmLoader;
import app.alarm.usecase.SnoozeAlarmUseCase;
import app.alarm.usecase.AlarmRescheduler;
import app.alarm.usecase.AlarmStopper;
import app.alarm.usecase.UpdateAlarmEnabledUseCase;
import app.alarm.usecase.GetAlarmUseCase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RingingViewModel extends ViewModel {

    public final MutableLiveData<Boolean> snoozeEnabled = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Integer> snoozeDuration = new MutableLiveData<>(0);

    public final MutableLiveData<String> alarmUri = new MutableLiveData<>();

    public final MutableLiveData<Boolean> snoozed = new MutableLiveData<>();

    public final MutableLiveData<Boolean> awakened = new MutableLiveData<>();

    public final GetAlarmUseCase getAlarmUsecase;

    public final AlarmAlerter playAlarmUsecase;

    public final AlarmStopper stopAlarmUsecase;

    public final UpdateAlarmEnabledUseCase updateAlarmEnabledUsecase;

    public final AlarmLoader syncAlarmsUsecase;

    public final SnoozeAlarmUseCase snoozeAlarmUsecase;

    /**
     * 0 means no alarm is set, and snoozeAlarm does nothing while it holds 0.
     */
    public long alarmId;

    public final CompositeDisposable disposables;

    /**
     * The arguments are checked in order. alarmAlerter and alarmLoader are reported under the
     * names playAlarmUsecase and syncAlarmsUsecase.
     */
    public RingingViewModel(GetAlarmUseCase getAlarmUsecase, AlarmAlerter alarmAlerter, AlarmStopper alarmStopper, UpdateAlarmEnabledUseCase updateAlarmEnabledUsecase, AlarmLoader alarmLoader, SnoozeAlarmUseCase snoozeAlarmUsecase) {
        if (getAlarmUsecase == null) {
            Intrinsics.checkNotNullParameter(null, "getAlarmUsecase");
            throw null;
        } else if (alarmAlerter == null) {
            Intrinsics.checkNotNullParameter(null, "playAlarmUsecase");
            throw null;
        } else if (alarmStopper == null) {
            Intrinsics.checkNotNullParameter(null, "stopAlarmUsecase");
            throw null;
        } else if (updateAlarmEnabledUsecase == null) {
            Intrinsics.checkNotNullParameter(null, "updateAlarmEnabledUsecase");
            throw null;
        } else if (alarmLoader == null) {
            Intrinsics.checkNotNullParameter(null, "syncAlarmsUsecase");
            throw null;
        } else if (snoozeAlarmUsecase != null) {
            this.getAlarmUsecase = getAlarmUsecase;
            this.playAlarmUsecase = alarmAlerter;
            this.stopAlarmUsecase = alarmStopper;
            this.updateAlarmEnabledUsecase = updateAlarmEnabledUsecase;
            this.syncAlarmsUsecase = alarmLoader;
            this.snoozeAlarmUsecase = snoozeAlarmUsecase;
            this.disposables = new CompositeDisposable();
        } else {
            Intrinsics.checkNotNullParameter(null, "snoozeAlarmUsecase");
            throw null;
        }
    }

    /**
     * Each call adds a new subscription, and none is cancelled before onCleared. If loading fails,
     * the error is ignored and the listener is never called.
     */
    public final void observeAlarm(long id, Function1<? super Alarm, Unit> listener) {
        this.disposables.add(((AlarmRepositoryImpl) this.getAlarmUsecase.alarmStore).getAlarm(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlarmConsumer<>(listener), ThrowableIgnoringConsumer.INSTANCE));
    }

    public final void snoozeAlarm() {
        long id = this.alarmId;
        if (id != 0) {
            CompositeDisposable disposables = this.disposables;
            SnoozeAlarmUseCase snoozeUsecase = this.snoozeAlarmUsecase;
            // Creating the Completable runs nothing yet. The rescheduling work starts on
            // subscribe, on the io scheduler.
            Completable completable = Completable.create(new AlarmRescheduler(snoozeUsecase, id));
            Intrinsics.checkNotNullExpressionValue(completable, "Completable.create { emi\u2026tter.onError(it) })\n    }");
            disposables.add(completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                @Override // io.reactivex.functions.Action
                public final void run() {
                    // This runs on the main thread because of observeOn, which setValue requires.
                    RingingViewModel.this.snoozed.setValue(Boolean.TRUE);
                }
            }, CompletableErrorConsumer.INSTANCE));
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }
}
