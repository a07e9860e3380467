/*
 * Action, run with no input, that posts AlarmAction.DELETED to the AlarmViewModel's closeResult;
 * each run sets it again, even when the value is already DELETED.
 */
package app.alarm.presentation.wiring;

import app.alarm.model.AlarmAction;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;
import io.reactivex.functions.Action;

public final class AlarmDeleteAction implements Action {
    public final AlarmViewModel viewModel;

    public AlarmDeleteAction(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public final void run() {
        AlarmViewModel alarmViewModel = this.viewModel;
        alarmViewModel.closeResult.setValue(AlarmAction.DELETED);
    }
}
