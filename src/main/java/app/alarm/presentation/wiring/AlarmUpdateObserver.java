package app.alarm.presentation.wiring;

import app.alarm.data.repository.RingtoneRepositoryImpl;
import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import app.alarm.model.AlarmRepeat;
import app.alarm.presentation.model.RepeatDay;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Loads one stored Alarm into the edit screen's view model fields.
 */
public final class AlarmUpdateObserver<T> implements l.b.b0.d {
    public final AlarmViewModel viewModel;

    public AlarmUpdateObserver(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public void a(Object o) {
        Alarm alarm = (Alarm) o;
        AlarmViewModel alarmViewModel = this.viewModel;
        // The id is set before any other field, so it is already current when they change.
        alarmViewModel.alarmId = alarm.alarmId;
        // Date, seconds and milliseconds stay at the current moment; only the hour of day and the
        // minute come from the alarm.
        Calendar instance = Calendar.getInstance();
        instance.set(11, alarm.hours);
        instance.set(12, alarm.minutes);
        alarmViewModel.selectedTime.j(instance);
        j.q.s_2 repeatsData = alarmViewModel.repeats;
        List<n.f<Weekday, Boolean>> list = alarm.repeats;
        ArrayList arrayList = new ArrayList(h.f.a.e.h0.h_2.r(list, 10));
        Iterator<n.f<Weekday, Boolean>> it = list.iterator();
        while (it.hasNext()) {
            n.f<Weekday, Boolean> pair = it.next();
            RepeatDay day;
            // Weekday ordinals 0 to 6 map to Monday through Sunday, and any other ordinal throws.
            switch (pair.first.ordinal()) {
                case 0:
                    day = RepeatDay.MONDAY;
                    break;
                case 1:
                    day = RepeatDay.TUESDAY;
                    break;
                case 2:
                    day = RepeatDay.WEDNESDAY;
                    break;
                case 3:
                    day = RepeatDay.THURSDAY;
                    break;
                case 4:
                    day = RepeatDay.FRIDAY;
                    break;
                case 5:
                    day = RepeatDay.SATURDAY;
                    break;
                case 6:
                    day = RepeatDay.SUNDAY;
                    break;
                default:
                    throw new n.e();
            }
            arrayList.add(new AlarmRepeat(day, pair.second.booleanValue()));
        }
        repeatsData.j(arrayList);
        // True when at least one day is on, and false for an empty list.
        boolean repeatEnabled = false;
        for (n.f<Weekday, Boolean> pair : alarm.repeats) {
            if (pair.second.booleanValue()) {
                repeatEnabled = true;
                break;
            }
        }
        alarmViewModel.repeatEnabled.j(repeatEnabled);
        alarmViewModel.enabled.j(alarm.enabled);
        // A snoozeDuration of 0 means snooze is off.
        alarmViewModel.snoozeEnabled.j(alarm.snoozeDuration != 0);
        alarmViewModel.snoozeMinutes.j(alarm.snoozeDuration);
        // The cast throws unless the repository is a RingtoneRepositoryImpl.
        RingtoneRepositoryImpl repository = (RingtoneRepositoryImpl) alarmViewModel.getRingtoneUsecase.repository;
        Uri uri = Uri.parse(alarm.alarmUri);
        // The ringtone title arrives later, and if the lookup fails, ringtone keeps its previous
        // value.
        alarmViewModel.disposables.c(repository.getRingtone(uri).l(new AlarmTitleRelay<>(alarmViewModel), DiscardRingErrorConsumer.INSTANCE));
    }
}
