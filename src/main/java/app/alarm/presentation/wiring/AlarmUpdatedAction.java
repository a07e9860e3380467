/*
 * Action that posts AlarmAction.UPDATED to the AlarmViewModel's closeResult when run; it reads no
 * input and changes nothing else.
 */
package app.alarm.presentation.wiring;

import app.alarm.model.AlarmAction;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;
import io.reactivex.functions.Action;

public final class AlarmUpdatedAction implements Action {
    public final AlarmViewModel viewModel;

    public AlarmUpdatedAction(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public final void run() {
        this.viewModel.closeResult.setValue(AlarmAction.UPDATED);
    }
}
