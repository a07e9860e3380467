/*
 * Forwards a switch toggle on one row into the adapter's enabledChanges stream; it sends the Alarm
 * captured when the listener was made, not the new checked state.
 */
package app.alarm.dialog;

import android.widget.CompoundButton;

import app.alarm.model.Alarm;

public final class AlarmCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    public final AlarmListAdapter adapter;

    public final Alarm alarm;

    public AlarmCheckedListener(final AlarmListAdapter adapter, final Alarm alarm) {
        this.adapter = adapter;
        this.alarm = alarm;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        adapter.enabledChanges.onNext(alarm);
    }
}
