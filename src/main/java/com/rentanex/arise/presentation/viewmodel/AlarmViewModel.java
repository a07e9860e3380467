package com.rentanex.arise.presentation.viewmodel;

import androidx.lifecycle.LiveData;

import app.alarm.core.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import app.alarm.usecase.AlarmDeleteUseCase;
import app.alarm.usecase.AlarmDismissUseCase;
import app.alarm.usecase.AlarmErrorHolder;
import app.alarm.usecase.AlarmErrorReporter;
import app.alarm.usecase.AlarmSilencer;
import app.alarm.usecase.AlarmToggleUseCase;
import app.alarm.model.AlarmAction;
import app.alarm.model.AlarmRepeat;
import app.alarm.model.DayOfWeek;
import app.alarm.model.Period;
import app.alarm.model.Ringtone2;
import app.alarm.presentation.wiring.CalendarTimeObserver;
import h.f.a.e.h0.h_2;

import j.q.MutableLiveData;
import j.q.ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import l.b.z.CompositeDisposable;

import n.NoWhenBranchMatchedException;
import n.Pair;
import n.p.c.Intrinsics;

/**
 * Editor state for one alarm. buildAlarm combines the selected time, repeats, ringtone and snooze
 * settings into an Alarm.
 */
public final class AlarmViewModel extends ViewModel {

    public final MutableLiveData<EditMode> editMode = new MutableLiveData<>();

    public final MutableLiveData<Integer> snoozeDuration = new MutableLiveData<>(0);

    public final MutableLiveData<Integer> alarmHour = new MutableLiveData<>(0);

    public final MutableLiveData<Period> amPm = new MutableLiveData<>(Period.AM);

    public final MutableLiveData<AlarmAction> ringtoneSelection = new MutableLiveData<>();

    public final MutableLiveData<Boolean> vibrateEnabled = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Ringtone2> ringtone = new MutableLiveData<>(null);

    public final MutableLiveData<Boolean> saving = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Seven entries, MONDAY first and SUNDAY last, all off by default.
     */
    public final MutableLiveData<List<AlarmRepeat>> repeats = new MutableLiveData<>(n.m.b.c(new AlarmRepeat[]{new AlarmRepeat(DayOfWeek.MONDAY, false), new AlarmRepeat(DayOfWeek.TUESDAY, false), new AlarmRepeat(DayOfWeek.WEDNESDAY, false), new AlarmRepeat(DayOfWeek.THURSDAY, false), new AlarmRepeat(DayOfWeek.FRIDAY, false), new AlarmRepeat(DayOfWeek.SATURDAY, false), new AlarmRepeat(DayOfWeek.SUNDAY, false)}));

    public final MutableLiveData<Boolean> labelEnabled = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Integer> snoozeMinutes = new MutableLiveData<>(0);

    public final MutableLiveData<Boolean> snoozeEnabled = new MutableLiveData<>(Boolean.TRUE);

    public enum EditMode {
        CREATE,
        EDIT
    }

    public final int[] snoozeOptions = {1, 2, 3, 5, 10, 15, 30};

    public final AlarmErrorReporter getDefaultRingtoneUsecase;

    public final AlarmErrorHolder getRingtoneUsecase;

    public final AlarmSilencer storeAlarmUsecase;

    public final AlarmDismissUseCase updateAlarmUsecase;

    public final AlarmToggleUseCase getAlarmUsecase;

    public final AlarmDeleteUseCase deleteAlarmUsecase;

    /**
     * Passed into the built Alarm unchanged.
     */
    public long alarmId;

    public MutableLiveData<Calendar> selectedTime;

    public final CompositeDisposable disposables;

    /**
     * Every use case is required. The first null one ends in a throw before any field is assigned.
     */
    public AlarmViewModel(AlarmErrorReporter alarmErrorReporter, AlarmErrorHolder alarmErrorHolder, AlarmSilencer alarmSilencer, AlarmDismissUseCase alarmDismissUseCase, AlarmToggleUseCase alarmToggleUseCase, AlarmDeleteUseCase alarmDeleteUseCase) {
        if (alarmErrorReporter == null) {
            Intrinsics.e("getDefaultRingtoneUsecase");
            throw null;
        } else if (alarmErrorHolder == null) {
            Intrinsics.e("getRingtoneUsecase");
            throw null;
        } else if (alarmSilencer == null) {
            Intrinsics.e("storeAlarmUsecase");
            throw null;
        } else if (alarmDismissUseCase == null) {
            Intrinsics.e("updateAlarmUsecase");
            throw null;
        } else if (alarmToggleUseCase == null) {
            Intrinsics.e("getAlarmUsecase");
            throw null;
        } else if (alarmDeleteUseCase != null) {
            this.getDefaultRingtoneUsecase = alarmErrorReporter;
            this.getRingtoneUsecase = alarmErrorHolder;
            this.storeAlarmUsecase = alarmSilencer;
            this.updateAlarmUsecase = alarmDismissUseCase;
            this.getAlarmUsecase = alarmToggleUseCase;
            this.deleteAlarmUsecase = alarmDeleteUseCase;
            // Default time: one minute from now, seconds and milliseconds cleared
            Calendar instance = Calendar.getInstance();
            // Field 12 is Calendar.MINUTE, 13 is SECOND and 14 is MILLISECOND. For example,
            // 07:59:42.500 becomes 08:00:00.000, carrying into the hour and day as needed.
            instance.add(12, 1);
            instance.set(13, 0);
            instance.set(14, 0);
            Intrinsics.b(instance, "Calendar.getInstance().a\u2026OND, 0)\n                }");
            this.selectedTime = new MutableLiveData<>();
            this.disposables = new CompositeDisposable();
            // Observe the selected time for the whole life of the view model
            LiveData liveData = this.selectedTime;
            CalendarTimeObserver calendarTimeObserver = new CalendarTimeObserver<>(this);
            LiveData.assertMainThread("observeForever");
            // Wrapped as always active, so the observer receives changes without any lifecycle
            // owner.
            LiveData.ObserverWrapper wrapper = liveData.new AlwaysActiveObserver(calendarTimeObserver);
            LiveData.ObserverWrapper existing = (LiveData.ObserverWrapper) liveData.b_3.g(calendarTimeObserver, wrapper);
            // An observer already bound to a lifecycle cannot be registered again this way.
            if (existing instanceof LiveData.LifecycleBoundObserver) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            // Activation runs only for a fresh registration, not for an observer that was already
            // present.
            if (existing == null) {
                wrapper.activeStateChanged(true);
            }
            this.selectedTime.j(instance);
        } else {
            Intrinsics.e("deleteAlarmUsecase");
            throw null;
        }
    }

    /**
     * Requires repeats, ringtone and snoozeMinutes to hold values, and ringtone is created holding
     * null. Any of them missing ends in a throw.
     */
    public final Alarm buildAlarm() {
        long alarmId = this.alarmId;
        // Field 11 is HOUR_OF_DAY, so hour is in the range 0 to 23, taken straight from the
        // selected time.
        int hour = getSelectedTime().get(11);
        int minute = getSelectedTime().get(12);
        Object repeatsValue = this.repeats.d();
        if (repeatsValue != null) {
            Intrinsics.b(repeatsValue, "_repeats.value!!");
            Iterable<AlarmRepeat> iterable = (Iterable) repeatsValue;
            ArrayList arrayList = new ArrayList(h_2.r(iterable, 10));
            for (AlarmRepeat alarmRepeat : iterable) {
                DayOfWeek dayOfWeek = alarmRepeat.day;
                if (dayOfWeek != null) {
                    Weekday weekday;
                    // Maps by ordinal, so it relies on DayOfWeek declaring MONDAY through SUNDAY
                    // in that order. Any other ordinal throws NoWhenBranchMatchedException.
                    switch (dayOfWeek.ordinal()) {
                        case 0:
                            weekday = Weekday.MONDAY;
                            break;
                        case 1:
                            weekday = Weekday.TUESDAY;
                            break;
                        case 2:
                            weekday = Weekday.WEDNESDAY;
                            break;
                        case 3:
                            weekday = Weekday.THURSDAY;
                            break;
                        case 4:
                            weekday = Weekday.FRIDAY;
                            break;
                        case 5:
                            weekday = Weekday.SATURDAY;
                            break;
                        case 6:
                            weekday = Weekday.SUNDAY;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Each enabled flag is copied as it is, paired with its weekday, keeping the
                    // order of repeats.
                    Boolean enabled = alarmRepeat.enabled;
                    arrayList.add(new Pair(weekday, enabled));
                } else {
                    Intrinsics.e("dayOfWeek");
                    throw null;
                }
            }
            Object ringtoneValue = this.ringtone.d();
            if (ringtoneValue != null) {
                String uri = ((Ringtone2) ringtoneValue).uri;
                Object snoozeValue = this.snoozeMinutes.d();
                if (snoozeValue != null) {
                    Intrinsics.b(snoozeValue, "_snoozeDuration.value!!");
                    int intValue = ((Number) snoozeValue).intValue();
                    Boolean snoozeEnabledValue = this.snoozeEnabled.d();
                    // A missing snoozeEnabled value counts as enabled, matching its TRUE default.
                    if (snoozeEnabledValue == null) {
                        snoozeEnabledValue = Boolean.TRUE;
                    }
                    return new Alarm(alarmId, hour, minute, arrayList, uri, intValue, snoozeEnabledValue.booleanValue());
                }
                Intrinsics.d();
                throw null;
            }
            Intrinsics.d();
            throw null;
        }
        Intrinsics.d();
        throw null;
    }

    /**
     * Ends in a throw when the selected time holds no value.
     */
    public final Calendar getSelectedTime() {
        Calendar value = this.selectedTime.d();
        if (value != null) {
            return value;
        }
        Intrinsics.d();
        throw null;
    }

    public final void resetRingtone(Ringtone2 ringtone2) {
        this.saving.j(Boolean.FALSE);
        this.ringtone.j(null);
    }

    /**
     * Runs when the view model is cleared. The disposables gathered since construction are tied to
     * this step.
     */
    @Override // j.q.ViewModel
    public void onCleared() {
        super.onCleared();
        this.disposables.d();
    }
}
