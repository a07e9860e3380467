package app.alarm.presentation.wiring;

import app.alarm.usecase.AlarmDeleteUseCase;
import app.alarm.usecase.AlarmDismissUseCase;
import app.alarm.usecase.AlarmErrorHolder;
import app.alarm.usecase.AlarmErrorReporter;
import app.alarm.usecase.AlarmSilencer;
import app.alarm.usecase.AlarmToggleUseCase;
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
    public final Provider<AlarmErrorReporter> alarmRepository;
    public final Provider<AlarmErrorHolder> ringingRepository;
    public final Provider<AlarmSilencer> timerRepository;
    public final Provider<AlarmDismissUseCase> soundRepository;
    public final Provider<AlarmToggleUseCase> snoozeRepository;
    public final Provider<AlarmDeleteUseCase> dismissRepository;

    public AlarmViewModelFactory(Provider<AlarmErrorReporter> provider, Provider<AlarmErrorHolder> provider2, Provider<AlarmSilencer> provider3, Provider<AlarmDismissUseCase> provider4, Provider<AlarmToggleUseCase> provider5, Provider<AlarmDeleteUseCase> provider6) {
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
