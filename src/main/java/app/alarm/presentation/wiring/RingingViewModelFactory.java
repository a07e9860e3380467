/*
 * Hilt assisted factory that builds a RingingViewModel from six providers: GetAlarmUseCase,
 * AlarmAlerter, AlarmStopper, UpdateAlarmEnabledUseCase, AlarmLoader and SnoozeAlarmUseCase. The
 * SavedStateHandle given to create is not read.
 */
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

public final class RingingViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Arguments are passed by position, so keep this order matching the RingingViewModel
     * constructor.
     */
    public final Provider<GetAlarmUseCase> getAlarmUsecase;
    public final Provider<AlarmAlerter> playAlarmUsecase;
    public final Provider<AlarmStopper> stopAlarmUsecase;
    /**
     * Same type that RingingAlarmCheck reaches through the view model's updateAlarmEnabledUsecase
     * to switch off an alarm with no repeat day flagged.
     */
    public final Provider<UpdateAlarmEnabledUseCase> updateAlarmEnabledUsecase;
    /**
     * Kept under the same name as the RingingViewModel field that RingingCheckAction calls
     * loadAlarms on.
     */
    public final Provider<AlarmLoader> syncAlarmsUsecase;
    public final Provider<SnoozeAlarmUseCase> snoozeAlarmUsecase;

    /**
     * Only stores the providers; resolution waits for create.
     */
    public RingingViewModelFactory(Provider<GetAlarmUseCase> getAlarmUsecase, Provider<AlarmAlerter> playAlarmUsecase, Provider<AlarmStopper> stopAlarmUsecase, Provider<UpdateAlarmEnabledUseCase> updateAlarmEnabledUsecase, Provider<AlarmLoader> syncAlarmsUsecase, Provider<SnoozeAlarmUseCase> snoozeAlarmUsecase) {
        this.getAlarmUsecase = getAlarmUsecase;
        this.playAlarmUsecase = playAlarmUsecase;
        this.stopAlarmUsecase = stopAlarmUsecase;
        this.updateAlarmEnabledUsecase = updateAlarmEnabledUsecase;
        this.syncAlarmsUsecase = syncAlarmsUsecase;
        this.snoozeAlarmUsecase = snoozeAlarmUsecase;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each call takes a get() from every provider in field order and returns a new
        // RingingViewModel.
        return new RingingViewModel(this.getAlarmUsecase.get(), this.playAlarmUsecase.get(), this.stopAlarmUsecase.get(), this.updateAlarmEnabledUsecase.get(), this.syncAlarmsUsecase.get(), this.snoozeAlarmUsecase.get());
    }
}
