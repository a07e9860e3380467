/*
 * LiveData observer that splits a received Calendar into the AlarmViewModel's 12-hour hour, minute
 * and Period values.
 */
package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;

import java.util.Calendar;
import androidx.lifecycle.Observer;
import app.alarm.model.Period;

public final class CalendarTimeObserver<T> implements Observer<Object> {
    public final AlarmViewModel viewModel;

    public CalendarTimeObserver(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public void onChanged(Object o) {
        Calendar calendar = (Calendar) o;
        AlarmViewModel alarmViewModel = this.viewModel;
        // Calendar.HOUR gives 0 for twelve o'clock.
        int hour = calendar.get(Calendar.HOUR);
        // For 13:05, HOUR is 1 and the hour becomes 1; for 00:30 or 12:30, HOUR is 0 and the hour
        // becomes 12.
        alarmViewModel.hour.setValue(hour == 0 ? Integer.valueOf(12) : Integer.valueOf(hour));
        alarmViewModel.minute.setValue(calendar.get(Calendar.MINUTE));
        int amPm = calendar.get(Calendar.AM_PM);
        // AM_PM 1, Calendar.PM, gives PM; 0 or any other value gives AM.
        alarmViewModel.period.setValue(amPm != 0 ? amPm != 1 ? Period.AM : Period.PM : Period.AM);
    }
}
