/*
 * An RxJava Consumer that turns an emitted domain Ringtone into the model Ringtone and pushes it
 * into the view model's ringtone LiveData.
 */
package app.alarm.presentation.wiring;

import app.alarm.domain.model.Ringtone;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;
import io.reactivex.functions.Consumer;

/**
 * Wraps the ringtone's title and uri in a RingtoneItem, the same way AlarmTitleRelay does.
 */
public final class DefaultRingtoneConsumer<T> implements Consumer<Object> {
    public final AlarmViewModel viewModel;

    public DefaultRingtoneConsumer(AlarmViewModel alarmViewModel) {
        this.viewModel = alarmViewModel;
    }

    @Override
    public void accept(Object o) {
        // Any emitted item other than a domain Ringtone fails this cast with a ClassCastException.
        Ringtone ringtone = (Ringtone) o;
        // The model constructor takes the uri first, then the name. This setValue is why
        // AlarmActivity observes on the main thread before this consumer runs.
        this.viewModel.ringtone.setValue(new app.alarm.model.Ringtone(ringtone.uri, ringtone.name));
    }
}
