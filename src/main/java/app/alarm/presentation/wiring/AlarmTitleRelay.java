package app.alarm.presentation.wiring;

import app.alarm.domain.model.Ringtone;
import app.alarm.presentation.model.RingtoneItem;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;

/**
 * Maps a ringtone the same way AlarmTitleObserver does; AlarmUpdateObserver uses this class for
 * its ringtone lookups.
 */
public final class AlarmTitleRelay<T> implements l.b.b0.d {
    public final AlarmViewModel viewModel;

    public AlarmTitleRelay(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public void a(Object o) {
        Ringtone ringtone = (Ringtone) o;
        this.viewModel.ringtone.j(new RingtoneItem(ringtone.title, ringtone.uri));
    }
}
