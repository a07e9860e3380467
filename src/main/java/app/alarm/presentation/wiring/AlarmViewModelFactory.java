/*
 * Hilt assisted factory that builds an AlarmViewModel from six use-case providers covering
 * ringtone lookups and storing, updating, reading and deleting alarms. The providers are only held
 * until create runs, and the SavedStateHandle passed to create is never read.
 */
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

public final class AlarmViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Arguments are passed by position, so keep this order matching the AlarmViewModel
     * constructor.
     */
    public final Provider<GetDefaultRingtoneUseCase> getDefaultRingtoneUsecase;
    public final Provider<GetRingtoneUseCase> getRingtoneUsecase;
    public final Provider<StoreAlarmUseCase> storeAlarmUsecase;
    public final Provider<UpdateAlarmUseCase> updateAlarmUsecase;
    public final Provider<GetAlarmUseCase> getAlarmUsecase;
    public final Provider<AlarmDeleteUseCase> deleteAlarmUsecase;

    /**
     * Only stores the providers; none is asked for an instance until create.
     */
    public AlarmViewModelFactory(Provider<GetDefaultRingtoneUseCase> getDefaultRingtoneUsecase, Provider<GetRingtoneUseCase> getRingtoneUsecase, Provider<StoreAlarmUseCase> storeAlarmUsecase, Provider<UpdateAlarmUseCase> updateAlarmUsecase, Provider<GetAlarmUseCase> getAlarmUsecase, Provider<AlarmDeleteUseCase> deleteAlarmUsecase) {
        this.getDefaultRingtoneUsecase = getDefaultRingtoneUsecase;
        this.getRingtoneUsecase = getRingtoneUsecase;
        this.storeAlarmUsecase = storeAlarmUsecase;
        this.updateAlarmUsecase = updateAlarmUsecase;
        this.getAlarmUsecase = getAlarmUsecase;
        this.deleteAlarmUsecase = deleteAlarmUsecase;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each call asks every provider for an instance in field order, so every created view
        // model gets whatever each provider returns at that moment.
        return new AlarmViewModel(this.getDefaultRingtoneUsecase.get(), this.getRingtoneUsecase.get(), this.storeAlarmUsecase.get(), this.updateAlarmUsecase.get(), this.getAlarmUsecase.get(), this.deleteAlarmUsecase.get());
    }
}
