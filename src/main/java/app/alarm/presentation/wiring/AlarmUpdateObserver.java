/*
 * Loads an existing domain Alarm into the AlarmViewModel's edit state: it records the id, rebuilds
 * the time as a Calendar, converts the repeat pairs to Repeat items, derives the repeat and snooze
 * switches, then starts a ringtone lookup whose result AlarmTitleRelay writes to the view model.
 * Lookup errors are dropped by DiscardRingErrorConsumer, so on failure the ringtone value stays as
 * it was.
 */
package app.alarm.presentation.wiring;

import app.alarm.data.repository.RingtoneRepositoryImpl;
import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import app.alarm.model.DayOfWeek;
import app.alarm.model.Repeat;
import io.reactivex.functions.Consumer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class AlarmUpdateObserver<T> implements Consumer<Object> {
    public final AlarmViewModel viewModel;

    public AlarmUpdateObserver(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public void accept(Object o) {
        Alarm alarm = (Alarm) o;
        AlarmViewModel alarmViewModel = this.viewModel;
        alarmViewModel.alarmId = alarm.alarmId;
        // Only hour and minute are set below, so the Calendar keeps today's date and the current
        // seconds and milliseconds.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, alarm.hours);
        time.set(Calendar.MINUTE, alarm.minutes);
        alarmViewModel.selectedTime.setValue(time);
        MutableLiveData repeatsData = alarmViewModel.repeats;
        List<Pair<Weekday, Boolean>> repeats = alarm.repeats;
        ArrayList repeatItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(repeats, 10));
        Iterator<Pair<Weekday, Boolean>> repeatIterator = repeats.iterator();
        while (repeatIterator.hasNext()) {
            Pair<Weekday, Boolean> pair = repeatIterator.next();
            DayOfWeek day;
            // Same Weekday-position mapping as AlarmListMapper; an ordinal outside 0 to 6 throws
            // NoWhenBranchMatchedException.
            switch (pair.getFirst().ordinal()) {
                case 0:
                    day = DayOfWeek.MONDAY;
                    break;
                case 1:
                    day = DayOfWeek.TUESDAY;
                    break;
                case 2:
                    day = DayOfWeek.WEDNESDAY;
                    break;
                case 3:
                    day = DayOfWeek.THURSDAY;
                    break;
                case 4:
                    day = DayOfWeek.FRIDAY;
                    break;
                case 5:
                    day = DayOfWeek.SATURDAY;
                    break;
                case 6:
                    day = DayOfWeek.SUNDAY;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            repeatItems.add(new Repeat(day, pair.getSecond().booleanValue()));
        }
        repeatsData.setValue(repeatItems);
        // Becomes true as soon as any day's flag is true; an empty list or all-false flags leave
        // it false.
        boolean repeatEnabled = false;
        for (Pair<Weekday, Boolean> pair : alarm.repeats) {
            if (pair.getSecond().booleanValue()) {
                repeatEnabled = true;
                break;
            }
        }
        alarmViewModel.repeatEnabled.setValue(repeatEnabled);
        alarmViewModel.alarmEnabled.setValue(alarm.enabled);
        // A duration of 0 turns snooze off while snoozeMinutes still receives 0; 10, for instance,
        // gives true and 10.
        alarmViewModel.snoozeEnabled.setValue(alarm.snoozeDuration != 0);
        alarmViewModel.snoozeMinutes.setValue(alarm.snoozeDuration);
        // The cast requires the use case's repository to be a RingtoneRepositoryImpl; any other
        // implementation throws ClassCastException.
        RingtoneRepositoryImpl repository = (RingtoneRepositoryImpl) alarmViewModel.getRingtoneUsecase.ringtoneRepository;
        Uri uri = Uri.parse(alarm.alarmUri);
        // The subscription is held in disposables alongside the view model's other subscriptions.
        alarmViewModel.disposables.add(repository.getRingtone(uri).subscribe(new AlarmTitleRelay<>(alarmViewModel), DiscardRingErrorConsumer.INSTANCE));
    }
}
