/*
 * Consumer that ignores the value it receives and posts AlarmAction.CREATED to the
 * AlarmViewModel's closeResult, unlike the sibling Actions for DELETED and UPDATED, which take no
 * value.
 */
package app.alarm.presentation.wiring;

import app.alarm.model.AlarmAction;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;
import io.reactivex.functions.Consumer;

public final class AlarmCreatedObserver<T> implements Consumer<Object> {
    public final AlarmViewModel viewModel;

    public AlarmCreatedObserver(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public void accept(Object o) {
        AlarmViewModel alarmViewModel = this.viewModel;
        alarmViewModel.closeResult.setValue(AlarmAction.CREATED);
    }
}
