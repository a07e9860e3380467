package app.alarm.presentation.wiring;

import app.alarm.presentation.model.TimePeriod;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;

import java.util.Calendar;

/**
 * Splits a Calendar into 12-hour display parts (hour, minute, AM or PM) on the AlarmViewModel.
 */
public final class CalendarTimeObserver<T> implements j.q.t {
    public final AlarmViewModel viewModel;

    public CalendarTimeObserver(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public void a(Object o) {
        Calendar calendar = (Calendar) o;
        AlarmViewModel alarmViewModel = this.viewModel;
        // Calendar.HOUR gives 0 for twelve o'clock.
        int hour = calendar.get(10);
        alarmViewModel.hour.j(hour == 0 ? Integer.valueOf(12) : Integer.valueOf(hour));
        alarmViewModel.minute.j(calendar.get(12));
        int amPm = calendar.get(9);
        // Only an AM_PM value of 1 gives PM; 0 or any other value gives AM.
        alarmViewModel.period.j(amPm != 0 ? amPm != 1 ? TimePeriod.AM : TimePeriod.PM : TimePeriod.AM);
    }
}
