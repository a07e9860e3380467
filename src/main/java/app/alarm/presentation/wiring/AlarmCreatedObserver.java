package app.alarm.presentation.wiring;

import app.alarm.model.AlarmAction;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;

/**
 * Ignores the received value, and every call sets action to CREATED.
 */
public final class AlarmCreatedObserver<T> implements l.b.b0.d {
    public final AlarmViewModel viewModel;

    public AlarmCreatedObserver(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public void a(Object o) {
        AlarmViewModel alarmViewModel = this.viewModel;
        alarmViewModel.action.j(AlarmAction.CREATED);
    }
}
