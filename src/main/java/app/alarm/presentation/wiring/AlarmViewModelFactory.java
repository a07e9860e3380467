package app.alarm.presentation.wiring;

import app.alarm.usecase.AlarmDeleteUseCase;
import app.alarm.usecase.UpdateAlarmUseCase;
import app.alarm.usecase.GetRingtoneUseCase;
import app.alarm.usecase.GetDefaultRingtoneUseCase;
import app.alarm.usecase.StoreAlarmUseCase;
import app.alarm.usecase.GetAlarmUseCase;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

/**
 * Builds an AlarmViewModel, calling get on every provider each time one is created.
 */
public final class AlarmViewModelFactory implements ViewModelAssistedFactory {
    /**
     * The field names do not describe the types they hold. Arguments are passed by position, so
     * keep this order matching the AlarmViewModel constructor.
     */
    public final Provider<GetDefaultRingtoneUseCase> alarmRepository;
    public final Provider<GetRingtoneUseCase> ringingRepository;
    public final Provider<StoreAlarmUseCase> timerRepository;
    public final Provider<UpdateAlarmUseCase> soundRepository;
    public final Provider<GetAlarmUseCase> snoozeRepository;
    public final Provider<AlarmDeleteUseCase> dismissRepository;

    public AlarmViewModelFactory(Provider<GetDefaultRingtoneUseCase> provider, Provider<GetRingtoneUseCase> provider2, Provider<StoreAlarmUseCase> provider3, Provider<UpdateAlarmUseCase> provider4, Provider<GetAlarmUseCase> provider5, Provider<AlarmDeleteUseCase> provider6) {
        this.alarmRepository = provider;
        this.ringingRepository = provider2;
        this.timerRepository = provider3;
        this.soundRepository = provider4;
        this.snoozeRepository = provider5;
        this.dismissRepository = provider6;
    }

    @Override
    public ViewModel create(SavedStateHandle viewModelStoreOwner) {
        return new AlarmViewModel(this.alarmRepository.get(), this.ringingRepository.get(), this.timerRepository.get(), this.soundRepository.get(), this.snoozeRepository.get(), this.dismissRepository.get());
    }
}
