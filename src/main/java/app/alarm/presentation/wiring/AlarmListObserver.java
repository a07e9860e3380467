/*
 * Pushes a received list into MainViewModel.alarms unchanged; the raw cast checks only that the
 * value is a List, so element types are never verified here.
 */
package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.MainViewModel;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class AlarmListObserver<T> implements Consumer<Object> {
    public final MainViewModel viewModel;

    public AlarmListObserver(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public void accept(Object value) {
        List list = (List) value;
        this.viewModel.alarms.setValue(list);
    }
}
