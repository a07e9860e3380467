/*
 * Hilt assisted factory: each create call pulls one instance from every provider, never reads the
 * SavedStateHandle, and returns a new MainViewModel.
 */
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
 * Builds a MainViewModel from four providers. Arguments are passed by position, so keep this
 * order matching the constructor.
 */
public final class MainViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<ObserveAlarmsUseCase> observableAlarmsUsecase;
    public final Provider<UpdateAlarmEnabledUseCase> updateAlarmEnabledUsecase;
    public final Provider<RestoreAlarmUseCase> restoreAlarmUsecase;
    /**
     * Holds the AlarmLoader provider under the name syncAlarmsUsecase, the same type and name
     * RingingViewModelFactory uses.
     */
    public final Provider<AlarmLoader> syncAlarmsUsecase;

    /**
     * Stores the providers only; nothing is resolved until create runs.
     */
    public MainViewModelFactory(Provider<ObserveAlarmsUseCase> observableAlarmsUsecase, Provider<UpdateAlarmEnabledUseCase> updateAlarmEnabledUsecase, Provider<RestoreAlarmUseCase> restoreAlarmUsecase, Provider<AlarmLoader> syncAlarmsUsecase) {
        this.observableAlarmsUsecase = observableAlarmsUsecase;
        this.updateAlarmEnabledUsecase = updateAlarmEnabledUsecase;
        this.restoreAlarmUsecase = restoreAlarmUsecase;
        this.syncAlarmsUsecase = syncAlarmsUsecase;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Arguments go in field order: ObserveAlarmsUseCase, UpdateAlarmEnabledUseCase,
        // RestoreAlarmUseCase, then AlarmLoader.
        return new MainViewModel(this.observableAlarmsUsecase.get(), this.updateAlarmEnabledUsecase.get(), this.restoreAlarmUsecase.get(), this.syncAlarmsUsecase.get());
    }
}
