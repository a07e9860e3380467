package app.alarm.presentation.wiring;

import app.alarm.usecase.ObserveAlarmsUseCase;
import app.alarm.usecase.AlarmLoader;
import app.alarm.usecase.RestoreAlarmUseCase;
import app.alarm.usecase.UpdateAlarmEnabledUseCase;
import com.rentanex.arise.presentation.viewmodel.MainViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

/**
 * Builds a MainViewModel from four providers. The field names do not describe the types they hold,
 * so keep this argument order matching the constructor.
 */
public final class MainViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<ObserveAlarmsUseCase> alarmRepository;
    public final Provider<UpdateAlarmEnabledUseCase> ringingRepository;
    public final Provider<RestoreAlarmUseCase> snoozeRepository;
    public final Provider<AlarmLoader> alarmsRepository;

    public MainViewModelFactory(Provider<ObserveAlarmsUseCase> provider, Provider<UpdateAlarmEnabledUseCase> provider2, Provider<RestoreAlarmUseCase> provider3, Provider<AlarmLoader> provider4) {
        this.alarmRepository = provider;
        this.ringingRepository = provider2;
        this.snoozeRepository = provider3;
        this.alarmsRepository = provider4;
    }

    @Override
    public ViewModel create(SavedStateHandle viewModelStoreOwner) {
        return new MainViewModel(this.alarmRepository.get(), this.ringingRepository.get(), this.snoozeRepository.get(), this.alarmsRepository.get());
    }
}
