package com.rentanex.arise.presentation.viewmodel;

import app.alarm.repository.AlarmRepositoryImpl;
import app.alarm.core.domain.model.Alarm;
import app.alarm.usecase.AlarmAlerter;
import app.alarm.usecase.AlarmLoader;
import app.alarm.usecase.AlarmRescheduleArgs;
import app.alarm.usecase.AlarmRescheduler;
import app.alarm.usecase.AlarmStopper;
import app.alarm.usecase.AlarmStoreHolder;
import app.alarm.usecase.AlarmToggleUseCase;

import j.q.MutableLiveData;
import j.q.ViewModel;

import l.b.Completable;
import l.b.b0.Action;
import l.b.e0.Schedulers;
import l.b.y.a.AndroidSchedulers;
import l.b.z.CompositeDisposable;

import n.Unit;
import n.p.b.Function1;
import n.p.c.Intrinsics;

/**
 * State for the ringing screen. The alarm being handled is identified by alarmId.
 */
public final class RingingViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Integer> snoozeCount = new MutableLiveData<>(0);

    public final MutableLiveData<String> ringtoneTitle = new MutableLiveData<>();

    public final MutableLiveData<Boolean> dismissed = new MutableLiveData<>();

    public final MutableLiveData<Boolean> awakened = new MutableLiveData<>();

    public final AlarmToggleUseCase getAlarmUsecase;

    public final AlarmAlerter playAlarmUsecase;

    public final AlarmStopper stopAlarmUsecase;

    public final AlarmStoreHolder updateAlarmEnabledUsecase;

    public final AlarmLoader syncAlarmsUsecase;

    public final AlarmRescheduleArgs snoozeAlarmUsecase;

    public long alarmId;

    public final CompositeDisposable disposables;

    /**
     * All six use cases are required. The first null one ends in a throw before any field is
     * assigned.
     */
    public RingingViewModel(AlarmToggleUseCase alarmToggleUseCase, AlarmAlerter alarmAlerter, AlarmStopper alarmStopper, AlarmStoreHolder alarmStoreHolder, AlarmLoader alarmLoader, AlarmRescheduleArgs alarmRescheduleArgs) {
        if (alarmToggleUseCase == null) {
            Intrinsics.e("getAlarmUsecase");
            throw null;
        } else if (alarmAlerter == null) {
            Intrinsics.e("playAlarmUsecase");
            throw null;
        } else if (alarmStopper == null) {
            Intrinsics.e("stopAlarmUsecase");
            throw null;
        } else if (alarmStoreHolder == null) {
            Intrinsics.e("updateAlarmEnabledUsecase");
            throw null;
        } else if (alarmLoader == null) {
            Intrinsics.e("syncAlarmsUsecase");
            throw null;
        } else if (alarmRescheduleArgs != null) {
            this.getAlarmUsecase = alarmToggleUseCase;
            this.playAlarmUsecase = alarmAlerter;
            this.stopAlarmUsecase = alarmStopper;
            this.updateAlarmEnabledUsecase = alarmStoreHolder;
            this.syncAlarmsUsecase = alarmLoader;
            this.snoozeAlarmUsecase = alarmRescheduleArgs;
            this.disposables = new CompositeDisposable();
        } else {
            Intrinsics.e("snoozeAlarmUsecase");
            throw null;
        }
    }

    /**
     * Each call adds a separate subscription. The listener receives the loaded Alarm, and errors
     * reach a handler that neither rethrows nor records them. The cast requires an
     * AlarmRepositoryImpl.
     */
    public final void observeAlarm(long id, Function1<? super Alarm, Unit> listener) {
        this.disposables.c(((AlarmRepositoryImpl) this.getAlarmUsecase.alarmStore).getAlarm(id).n(Schedulers.c).i(AndroidSchedulers.a()).l(new AlarmConsumer<>(listener), ThrowableIgnoringConsumer.INSTANCE));
    }

    public final void snoozeAlarm() {
        long id = this.alarmId;
        // An id of 0 means no alarm is set, and snoozing then does nothing.
        if (id != 0) {
            CompositeDisposable disposables = this.disposables;
            AlarmRescheduleArgs snoozeUsecase = this.snoozeAlarmUsecase;
            // The snooze is wrapped as a Completable around AlarmRescheduler, using the current
            // id.
            Completable completable = Completable.b(new AlarmRescheduler(snoozeUsecase, id));
            Intrinsics.b(completable, "Completable.create { emi\u2026tter.onError(it) })\n    }");
            disposables.c(completable.k(Schedulers.c).f(AndroidSchedulers.a()).i(new Action() {
                @Override // l.b.b0.Action
                public final void run() {
                    RingingViewModel.this.dismissed.j(Boolean.TRUE);
                }
            }, CompletableErrorConsumer.INSTANCE));
        }
    }

    /**
     * Runs when the view model is cleared. Subscriptions from observeAlarm and snoozeAlarm are
     * tied to this step.
     */
    @Override // j.q.ViewModel
    public void onCleared() {
        super.onCleared();
        this.disposables.d();
    }
}
