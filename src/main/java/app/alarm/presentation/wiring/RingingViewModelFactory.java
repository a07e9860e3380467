package app.alarm.presentation.wiring;

import app.alarm.usecase.AlarmAlerter;
import app.alarm.usecase.AlarmLoader;
import app.alarm.usecase.SnoozeAlarmUseCase;
import app.alarm.usecase.AlarmStopper;
import app.alarm.usecase.UpdateAlarmEnabledUseCase;
import app.alarm.usecase.GetAlarmUseCase;
import com.rentanex.arise.presentation.viewmodel.RingingViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

/**
 * Builds a RingingViewModel, calling get on all six providers each time one is created.
 */
public final class RingingViewModelFactory implements ViewModelAssistedFactory {
    /**
     * The field names do not describe the types they hold. Arguments are passed by position, so
     * keep this order matching the RingingViewModel constructor.
     */
    public final Provider<GetAlarmUseCase> alarmRepository;
    public final Provider<AlarmAlerter> snoozeRepository;
    public final Provider<AlarmStopper> soundRepository;
    public final Provider<UpdateAlarmEnabledUseCase> ringingRepository;
    public final Provider<AlarmLoader> dismissRepository;
    public final Provider<SnoozeAlarmUseCase> timerRepository;

    public RingingViewModelFactory(Provider<GetAlarmUseCase> provider, Provider<AlarmAlerter> provider2, Provider<AlarmStopper> provider3, Provider<UpdateAlarmEnabledUseCase> provider4, Provider<AlarmLoader> provider5, Provider<SnoozeAlarmUseCase> provider6) {
        this.alarmRepository = provider;
        this.snoozeRepository = provider2;
        this.soundRepository = provider3;
        this.ringingRepository = provider4;
        this.dismissRepository = provider5;
        this.timerRepository = provider6;
    }

    @Override
    public ViewModel create(SavedStateHandle viewModelStoreOwner) {
        return new RingingViewModel(this.alarmRepository.get(), this.snoozeRepository.get(), this.soundRepository.get(), this.ringingRepository.get(), this.dismissRepository.get(), this.timerRepository.get());
    }
}
