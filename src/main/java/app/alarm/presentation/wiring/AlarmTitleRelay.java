package app.alarm.presentation.wiring;

import app.alarm.domain.model.Ringtone;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;
import io.reactivex.functions.Consumer;

/**
 * Maps a ringtone the same way DefaultRingtoneConsumer does; AlarmUpdateObserver uses this class for
 * its ringtone lookups.
 */
public final class AlarmTitleRelay<T> implements Consumer<Object> {
    public final AlarmViewModel viewModel;

    public AlarmTitleRelay(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public void accept(Object value) {
        Ringtone ringtone = (Ringtone) value;
        this.viewModel.ringtone.setValue(new app.alarm.model.Ringtone(ringtone.uri, ringtone.name));
    }
}
