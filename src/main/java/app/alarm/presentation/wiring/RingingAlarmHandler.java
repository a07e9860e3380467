/*
 * Function1 that copies a domain Alarm's id, snooze settings and ringtone URI string into the
 * RingingViewModel and returns Unit.
 */
package app.alarm.presentation.wiring;

import app.alarm.domain.model.Alarm;
import com.rentanex.arise.presentation.viewmodel.RingingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RingingAlarmHandler extends Lambda<Unit> implements Function1<Alarm, Unit> {
    public final RingingViewModel viewModel;

    public RingingAlarmHandler(RingingViewModel ringingViewModel) {
        // Arity 1 for the Lambda base, matching Function1.
        super(1);
        this.viewModel = ringingViewModel;
    }

    @Override
    public Unit invoke(Alarm alarm) {
        RingingViewModel ringingViewModel = this.viewModel;
        ringingViewModel.alarmId = alarm.alarmId;
        // Snooze is off when the alarm's snoozeDuration is 0, and the view model still receives that 0.
        ringingViewModel.snoozeEnabled.setValue(alarm.snoozeDuration != 0);
        this.viewModel.snoozeDuration.setValue(alarm.snoozeDuration);
        // The URI stays a string here; unlike AlarmUpdateObserver, nothing parses it.
        this.viewModel.alarmUri.setValue(alarm.alarmUri);
        return Unit.INSTANCE;
    }
}
