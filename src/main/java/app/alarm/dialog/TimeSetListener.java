/*
 * Writes the hour and minute picked in a TimePickerDialog into selectedTime of the
 * AlarmEditDialog's AlarmViewModel, setting only those two calendar fields.
 */
package app.alarm.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final AlarmEditDialog owner;

    public TimeSetListener(AlarmEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int newHour, int newMinute) {
        AlarmViewModel hourViewModel = this.owner.getViewModel();
        Calendar hourTime = hourViewModel.getSelectedTime();
        // The hour and minute are written in two steps, each re-reading getSelectedTime and
        // setting selectedTime, so it is set twice; picking 7:30 sets HOUR_OF_DAY to 7 and then
        // MINUTE to 30.
        hourTime.set(Calendar.HOUR_OF_DAY, newHour);
        hourViewModel.selectedTime.setValue(hourTime);
        AlarmViewModel minuteViewModel = this.owner.getViewModel();
        Calendar minuteTime = minuteViewModel.getSelectedTime();
        minuteTime.set(Calendar.MINUTE, newMinute);
        minuteViewModel.selectedTime.setValue(minuteTime);
    }
}
