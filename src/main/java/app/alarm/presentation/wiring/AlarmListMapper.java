package app.alarm.presentation.wiring;

import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import app.alarm.presentation.model.AlarmItem;
import app.alarm.model.AlarmRepeat;
import app.alarm.presentation.model.RepeatDay;
import app.alarm.presentation.model.TimePeriod;
import com.rentanex.arise.presentation.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps stored alarms to AlarmItem rows in the same order, so an empty list gives an empty list.
 */
public final class AlarmListMapper<T, R> implements l.b.b0.e {
    public final MainViewModel viewModel;

    public AlarmListMapper(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public Object a(Object o) {
        List<Alarm> list = (List<Alarm>) o;
        ArrayList arrayList = new ArrayList(h.f.a.e.h0.h_2.r(list, 10));
        for (Alarm alarm : list) {
            long alarmId = alarm.alarmId;
            int hours = alarm.hours;
            // 24-hour value to 1..12
            int hour = (hours + 11) % 12 + 1;
            int minutes = alarm.minutes;
            // Noon and later count as PM, so hours 12 with minutes 30 shows as 12:30 PM.
            TimePeriod period = hours < 12 ? TimePeriod.AM : TimePeriod.PM;
            List<n.f<Weekday, Boolean>> repeats = alarm.repeats;
            ArrayList<AlarmRepeat> repeatItems = new ArrayList<>(h.f.a.e.h0.h_2.r(repeats, 10));
            for (n.f<Weekday, Boolean> pair : repeats) {
                RepeatDay day;
                // Weekday ordinals 0 to 6 map to Monday through Sunday; any other ordinal throws
                // and fails the whole list.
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
                repeatItems.add(new AlarmRepeat(day, pair.second.booleanValue()));
            }
            boolean enabled = alarm.enabled;
            arrayList.add(new AlarmItem(alarmId, hour, minutes, period, repeatItems, enabled));
        }
        return arrayList;
    }
}
