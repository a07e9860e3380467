package app.alarm.presentation.wiring;

import app.alarm.domain.model.Alarm;
import com.rentanex.arise.presentation.viewmodel.RingingViewModel;

/**
 * Copies the ringing alarm's id, snooze settings and ringtone uri into the RingingViewModel.
 */
public final class RingingAlarmHandler extends n.p.c.h_2 implements n.p.b.l_2<Alarm, n.l_2> {
    public final RingingViewModel viewModel;

    public RingingAlarmHandler(RingingViewModel ringingViewModel) {
        super(1);
        this.viewModel = ringingViewModel;
    }

    @Override
    public n.l_2 c(Object obj) {
        Alarm alarm = (Alarm) obj;
        RingingViewModel ringingViewModel = this.viewModel;
        ringingViewModel.alarmId = alarm.alarmId;
        // Snooze is off when snoozeDuration is 0, and snoozeCount still receives that 0.
        ringingViewModel.snoozeEnabled.j(alarm.snoozeDuration != 0);
        this.viewModel.snoozeCount.j(alarm.snoozeDuration);
        this.viewModel.ringtoneUri.j(alarm.alarmUri);
        return n.l_2.a;
    }
}
