/*
 * Publishes the alarm captured at bind time to the adapter's itemClicks stream on each tap of the
 * row; the clicked View is ignored.
 */
package app.alarm.dialog;

import android.view.View;

import app.alarm.model.Alarm;

public final class AlarmClickListener implements View.OnClickListener
{
    public final AlarmListAdapter adapter;

    public final Alarm alarm;

    public AlarmClickListener(final AlarmListAdapter adapter, final Alarm alarm) {
        this.adapter = adapter;
        this.alarm = alarm;
    }

    @Override
    public final void onClick(final View view) {
        adapter.itemClicks.onNext(alarm);
    }
}
