/*
 * View model for the alarm list screen. On construction it subscribes to the repository alarm
 * stream, maps each emission through AlarmListMapper, and hands the result on the Android main
 * thread to AlarmListObserver. Errors go to DiscardFeedErrorConsumer. That subscription lives in
 * disposables until onCleared. The LiveData fields carry the list, the ids of alarms to update or
 * delete, and dialog flags. noticeSubject is a PublishSubject, so subscribers only get notices
 * sent after they subscribe.
 */
package com.rentanex.arise.presentation.viewmodel;

import app.alarm.repository.AlarmRepositoryImpl;
import app.alarm.usecase.ObserveAlarmsUseCase;
import app.alarm.usecase.AlarmLoader;
import app.alarm.usecase.RestoreAlarmUseCase;
import app.alarm.usecase.UpdateAlarmEnabledUseCase;
import app.alarm.model.Alarm;
import app.alarm.model.AlarmNotice;
import app.alarm.presentation.wiring.AlarmListMapper;
import app.alarm.presentation.wiring.AlarmListObserver;
import app.alarm.presentation.wiring.DiscardFeedErrorConsumer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableMap;

public final class MainViewModel extends ViewModel {

    public final MutableLiveData<List<Alarm>> alarms = new MutableLiveData<>();

    /**
     * Neither id holder has an initial value, so observers get nothing until an id is posted.
     */
    public final MutableLiveData<Long> alarmIdToUpdate = new MutableLiveData<>();

    public final MutableLiveData<Long> alarmIdToDelete = new MutableLiveData<>();

    public final MutableLiveData<Boolean> showFeedDialog = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Boolean> showCreateAlarmDialog = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Unlike the two dialog flags above, this one starts with no value rather than false.
     */
    public final MutableLiveData<Boolean> showDrawOverPermissionDialog = new MutableLiveData<>();

    public final PublishSubject<AlarmNotice> noticeSubject;

    public final ObserveAlarmsUseCase observableAlarmsUsecase;

    public final UpdateAlarmEnabledUseCase updateAlarmEnabledUsecase;

    public final RestoreAlarmUseCase restoreAlarmUsecase;

    public final AlarmLoader syncAlarmsUsecase;

    public final CompositeDisposable disposables;

    /**
     * The arguments are checked in order. A null alarmLoader is reported under the name
     * syncAlarmsUsecase.
     */
    public MainViewModel(ObserveAlarmsUseCase observableAlarmsUsecase, UpdateAlarmEnabledUseCase updateAlarmEnabledUsecase, RestoreAlarmUseCase restoreAlarmUsecase, AlarmLoader alarmLoader) {
        if (observableAlarmsUsecase == null) {
            Intrinsics.checkNotNullParameter(null, "observableAlarmsUsecase");
            throw null;
        } else if (updateAlarmEnabledUsecase == null) {
            Intrinsics.checkNotNullParameter(null, "updateAlarmEnabledUsecase");
            throw null;
        } else if (restoreAlarmUsecase == null) {
            Intrinsics.checkNotNullParameter(null, "restoreAlarmUsecase");
            throw null;
        } else if (alarmLoader != null) {
            this.observableAlarmsUsecase = observableAlarmsUsecase;
            this.updateAlarmEnabledUsecase = updateAlarmEnabledUsecase;
            this.restoreAlarmUsecase = restoreAlarmUsecase;
            this.syncAlarmsUsecase = alarmLoader;
            PublishSubject<AlarmNotice> subject = PublishSubject.create();
            Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<AlarmNotice>()");
            this.noticeSubject = subject;
            this.disposables = new CompositeDisposable();
            // The store is cast to AlarmRepositoryImpl, so any other store implementation fails
            // here with a ClassCastException.
            Flowable alarmsFlowable = ((AlarmRepositoryImpl) this.observableAlarmsUsecase.alarmStore).observeAlarms();
            AlarmListMapper mapper = new AlarmListMapper<>(this);
            ObjectHelper.requireNonNull(mapper, "mapper is null");
            // Each mapped list arrives on the main thread. The subscription requests an unbounded
            // number of items and does nothing on completion.
            this.disposables.add(new FlowableMap<>(alarmsFlowable, mapper).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AlarmListObserver<>(this), DiscardFeedErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
        } else {
            Intrinsics.checkNotNullParameter(null, "syncAlarmsUsecase");
            throw null;
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        // Disposing here ends the alarm stream subscription.
        this.disposables.dispose();
    }
}
