package app.alarm.presentation.wiring;

import app.alarm.domain.model.Ringtone;
import app.alarm.presentation.model.RingtoneItem;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;

/**
 * Wraps the ringtone's title and uri in a RingtoneItem, the same way AlarmTitleRelay does.
 */
public final class AlarmTitleObserver<T> implements l.b.b0.d {
    public final AlarmViewModel viewModel;

    public AlarmTitleObserver(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public void a(Object o) {
        Ringtone ringtone = (Ringtone) o;
        this.viewModel.ringtone.j(new RingtoneItem(ringtone.title, ringtone.uri));
    }
}
