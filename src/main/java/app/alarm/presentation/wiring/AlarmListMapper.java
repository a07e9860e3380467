/*
 * Converts a List of domain Alarm records into app.alarm.model.Alarm display items in the same
 * order, keeping id, minutes and enabled flag, splitting the 24-hour value into a 12-hour hour
 * plus Period, and rebuilding each repeat pair as a Repeat. An empty input gives an empty
 * ArrayList.
 */
package app.alarm.presentation.wiring;

import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import com.rentanex.arise.presentation.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;
import app.alarm.model.DayOfWeek;
import app.alarm.model.Period;
import app.alarm.model.Repeat;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class AlarmListMapper<T, R> implements Function<Object, Object> {
    public final MainViewModel viewModel;

    public AlarmListMapper(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public Object apply(Object o) {
        List<Alarm> alarms = (List<Alarm>) o;
        // Capacity hint only: the list's size when it is a Collection, otherwise 10.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(alarms, 10));
        for (Alarm alarm : alarms) {
            long alarmId = alarm.alarmId;
            int hours = alarm.hours;
            // 24-hour value to 1..12
            int hour = (hours + 11) % 12 + 1;
            int minutes = alarm.minutes;
            // With the hour above, hours 0 becomes 12 AM and hours 12 becomes 12 PM.
            Period period = hours < 12 ? Period.AM : Period.PM;
            List<Pair<Weekday, Boolean>> repeats = alarm.repeats;
            ArrayList<Repeat> repeatItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(repeats, 10));
            for (Pair<Weekday, Boolean> pair : repeats) {
                DayOfWeek day;
                // The mapping is by Weekday declaration position, 0 to MONDAY through 6 to SUNDAY,
                // so reordering Weekday changes every result.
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
                // Unboxing a null flag here throws NullPointerException.
                repeatItems.add(new Repeat(day, pair.getSecond().booleanValue()));
            }
            boolean enabled = alarm.enabled;
            items.add(new app.alarm.model.Alarm(alarmId, hour, minutes, period, repeatItems, enabled));
        }
        return items;
    }
}
