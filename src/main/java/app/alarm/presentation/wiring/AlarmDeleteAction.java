package app.alarm.presentation.wiring;

import app.alarm.model.AlarmAction;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;

/**
 * Takes no input, and every run sets action to DELETED.
 */
public final class AlarmDeleteAction implements l.b.b0.a {
    public final AlarmViewModel viewModel;

    public AlarmDeleteAction(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public final void run() {
        AlarmViewModel alarmViewModel = this.viewModel;
        alarmViewModel.action.j(AlarmAction.DELETED);
    }
}
