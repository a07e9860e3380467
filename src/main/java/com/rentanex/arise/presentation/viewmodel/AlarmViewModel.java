/*
 * Holds the editable state of one alarm as LiveData fields and turns them into an Alarm domain
 * object with buildAlarm. The constructor rejects null use cases, sets selectedTime to the next
 * whole minute, and observes it for the whole life of the view model through CalendarTimeObserver.
 * buildAlarm reads the selected time, repeats, ringtone, snooze length and enabled flag at the
 * moment it is called. Rx work is held in disposables and ended in onCleared.
 */
package com.rentanex.arise.presentation.viewmodel;

import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import app.alarm.usecase.AlarmDeleteUseCase;
import app.alarm.usecase.UpdateAlarmUseCase;
import app.alarm.usecase.GetRingtoneUseCase;
import app.alarm.usecase.GetDefaultRingtoneUseCase;
import app.alarm.usecase.StoreAlarmUseCase;
import app.alarm.usecase.GetAlarmUseCase;
import app.alarm.model.AlarmAction;
import app.alarm.model.Repeat;
import app.alarm.model.DayOfWeek;
import app.alarm.model.Period;
import app.alarm.model.Ringtone;
import app.alarm.presentation.wiring.CalendarTimeObserver;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AlarmViewModel extends ViewModel {

    /**
     * Has no value until one is set, so it cannot tell a create from an edit before then.
     */
    public final MutableLiveData<EditMode> editMode = new MutableLiveData<>();

    public final MutableLiveData<Integer> minute = new MutableLiveData<>(0);

    public final MutableLiveData<Integer> hour = new MutableLiveData<>(0);

    public final MutableLiveData<Period> period = new MutableLiveData<>(Period.AM);

    public final MutableLiveData<AlarmAction> closeResult = new MutableLiveData<>();

    public final MutableLiveData<Boolean> repeatEnabled = new MutableLiveData<>(Boolean.FALSE);

    /**
     * The ringtone starts as null, so buildAlarm throws until a ringtone has been stored here.
     */
    public final MutableLiveData<Ringtone> ringtone = new MutableLiveData<>(null);

    public final MutableLiveData<Boolean> pickRingtone = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Seven entries, Monday to Sunday, all disabled at first. buildAlarm keeps this order in the
     * pairs it builds.
     */
    public final MutableLiveData<List<Repeat>> repeats = new MutableLiveData<>(CollectionsKt.mutableListOf(new Repeat[]{new Repeat(DayOfWeek.MONDAY, false), new Repeat(DayOfWeek.TUESDAY, false), new Repeat(DayOfWeek.WEDNESDAY, false), new Repeat(DayOfWeek.THURSDAY, false), new Repeat(DayOfWeek.FRIDAY, false), new Repeat(DayOfWeek.SATURDAY, false), new Repeat(DayOfWeek.SUNDAY, false)}));

    public final MutableLiveData<Boolean> snoozeEnabled = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Integer> snoozeMinutes = new MutableLiveData<>(0);

    public final MutableLiveData<Boolean> alarmEnabled = new MutableLiveData<>(Boolean.TRUE);

    public enum EditMode {
        CREATE,
        EDIT
    }

    /**
     * Lists snooze lengths in minutes. snoozeMinutes itself starts at 0, which is not one of these
     * values.
     */
    public final int[] snoozeOptions = {1, 2, 3, 5, 10, 15, 30};

    public final GetDefaultRingtoneUseCase getDefaultRingtoneUsecase;

    public final GetRingtoneUseCase getRingtoneUsecase;

    public final StoreAlarmUseCase storeAlarmUsecase;

    public final UpdateAlarmUseCase updateAlarmUsecase;

    public final GetAlarmUseCase getAlarmUsecase;

    public final AlarmDeleteUseCase deleteAlarmUsecase;

    /**
     * Starts at 0 and is copied into the built Alarm as it stands.
     */
    public long alarmId;

    public MutableLiveData<Calendar> selectedTime;

    public final CompositeDisposable disposables;

    /**
     * The arguments are checked in declaration order, and the first null one throws an exception
     * naming that parameter.
     */
    public AlarmViewModel(GetDefaultRingtoneUseCase getDefaultRingtoneUsecase, GetRingtoneUseCase getRingtoneUsecase, StoreAlarmUseCase storeAlarmUsecase, UpdateAlarmUseCase updateAlarmUsecase, GetAlarmUseCase getAlarmUsecase, AlarmDeleteUseCase deleteAlarmUsecase) {
        if (getDefaultRingtoneUsecase == null) {
            Intrinsics.checkNotNullParameter(null, "getDefaultRingtoneUsecase");
            throw null;
        } else if (getRingtoneUsecase == null) {
            Intrinsics.checkNotNullParameter(null, "getRingtoneUsecase");
            throw null;
        } else if (storeAlarmUsecase == null) {
            Intrinsics.checkNotNullParameter(null, "storeAlarmUsecase");
            throw null;
        } else if (updateAlarmUsecase == null) {
            Intrinsics.checkNotNullParameter(null, "updateAlarmUsecase");
            throw null;
        } else if (getAlarmUsecase == null) {
            Intrinsics.checkNotNullParameter(null, "getAlarmUsecase");
            throw null;
        } else if (deleteAlarmUsecase != null) {
            this.getDefaultRingtoneUsecase = getDefaultRingtoneUsecase;
            this.getRingtoneUsecase = getRingtoneUsecase;
            this.storeAlarmUsecase = storeAlarmUsecase;
            this.updateAlarmUsecase = updateAlarmUsecase;
            this.getAlarmUsecase = getAlarmUsecase;
            this.deleteAlarmUsecase = deleteAlarmUsecase;
            // Default time: one minute from now, seconds and milliseconds cleared
            Calendar defaultTime = Calendar.getInstance();
            // For example,
            // 07:59:42.500 becomes 08:00:00.000, carrying into the hour and day as needed.
            defaultTime.add(Calendar.MINUTE, 1);
            defaultTime.set(Calendar.SECOND, 0);
            defaultTime.set(Calendar.MILLISECOND, 0);
            // Kotlin null check on the prepared time. Calendar.getInstance always returns an
            // instance, so this check passes.
            Intrinsics.checkNotNullExpressionValue(defaultTime, "Calendar.getInstance().a\u2026OND, 0)\n                }");
            this.selectedTime = new MutableLiveData<>();
            this.disposables = new CompositeDisposable();
            // Observe the selected time for the whole life of the view model
            CalendarTimeObserver calendarTimeObserver = new CalendarTimeObserver<>(this);
            this.selectedTime.observeForever(calendarTimeObserver);
            // The value is set after the observer is registered, so the observer receives this
            // default time as well.
            this.selectedTime.setValue(defaultTime);
        } else {
            Intrinsics.checkNotNullParameter(null, "deleteAlarmUsecase");
            throw null;
        }
    }

    /**
     * Throws if repeats, ringtone or snoozeMinutes holds null. Each of these is checked in turn
     * before the Alarm is built.
     */
    public final Alarm buildAlarm() {
        long alarmId = this.alarmId;
        // The hour is in the range 0 to 23, taken straight from the
        // selected time.
        int hour = getSelectedTime().get(Calendar.HOUR_OF_DAY);
        int minute = getSelectedTime().get(Calendar.MINUTE);
        Object repeatsValue = this.repeats.getValue();
        if (repeatsValue != null) {
            Intrinsics.checkNotNullExpressionValue(repeatsValue, "_repeats.value!!");
            Iterable<Repeat> repeatItems = (Iterable) repeatsValue;
            // Presizes the list to the number of repeats. The 10 applies only to iterables that
            // are not Collections.
            ArrayList repeatPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(repeatItems, 10));
            for (Repeat alarmRepeat : repeatItems) {
                DayOfWeek dayOfWeek = alarmRepeat.dayOfWeek;
                if (dayOfWeek != null) {
                    Weekday weekday;
                    // Maps each day by its ordinal position onto Weekday. For example, ordinal 4
                    // gives FRIDAY, and any ordinal above 6 throws.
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
                    Boolean enabled = alarmRepeat.enabled;
                    repeatPairs.add(new Pair(weekday, enabled));
                } else {
                    Intrinsics.checkNotNullParameter(null, "dayOfWeek");
                    throw null;
                }
            }
            Object ringtoneValue = this.ringtone.getValue();
            if (ringtoneValue != null) {
                // Only the ringtone URI goes into the Alarm.
                String uri = ((Ringtone) ringtoneValue).uri;
                Object snoozeValue = this.snoozeMinutes.getValue();
                if (snoozeValue != null) {
                    Intrinsics.checkNotNullExpressionValue(snoozeValue, "_snoozeDuration.value!!");
                    int snoozeDuration = ((Number) snoozeValue).intValue();
                    Boolean enabledValue = this.alarmEnabled.getValue();
                    // A missing alarmEnabled value counts as enabled, matching its TRUE default.
                    if (enabledValue == null) {
                        enabledValue = Boolean.TRUE;
                    }
                    return new Alarm(alarmId, hour, minute, repeatPairs, uri, snoozeDuration, enabledValue.booleanValue());
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Throws when selectedTime holds null. The constructor sets a value, so this happens only if
     * null is stored later.
     */
    public final Calendar getSelectedTime() {
        Calendar value = this.selectedTime.getValue();
        if (value != null) {
            return value;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void resetRingtone(Ringtone ringtone) {
        // The picker flag is cleared before the ringtone is stored. A null argument makes later
        // buildAlarm calls throw.
        this.pickRingtone.setValue(Boolean.FALSE);
        this.ringtone.setValue(ringtone);
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }
}
