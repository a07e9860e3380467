package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.MainViewModel;

import java.util.List;

/**
 * Passes the received list to alarms unchanged.
 */
public final class AlarmListObserver<T> implements l.b.b0.d {
    public final MainViewModel viewModel;

    public AlarmListObserver(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public void a(Object o) {
        List list = (List) o;
        this.viewModel.alarms.j(list);
    }
}
