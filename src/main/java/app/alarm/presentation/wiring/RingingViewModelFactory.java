package app.alarm.presentation.wiring;

import app.alarm.usecase.AlarmAlerter;
import app.alarm.usecase.AlarmLoader;
import app.alarm.usecase.AlarmRescheduleArgs;
import app.alarm.usecase.AlarmStopper;
import app.alarm.usecase.AlarmStoreHolder;
import app.alarm.usecase.AlarmToggleUseCase;
import com.rentanex.arise.presentation.viewmodel.RingingViewModel;

/**
 * Builds a RingingViewModel, calling get on all six providers each time one is created.
 */
public final class RingingViewModelFactory implements j.n.a.b {
    /**
     * The field names do not describe the types they hold. Arguments are passed by position, so
     * keep this order matching the RingingViewModel constructor.
     */
    public final m.a.a<AlarmToggleUseCase> alarmRepository;
    public final m.a.a<AlarmAlerter> snoozeRepository;
    public final m.a.a<AlarmStopper> soundRepository;
    public final m.a.a<AlarmStoreHolder> ringingRepository;
    public final m.a.a<AlarmLoader> dismissRepository;
    public final m.a.a<AlarmRescheduleArgs> timerRepository;

    public RingingViewModelFactory(m.a.a<AlarmToggleUseCase> provider, m.a.a<AlarmAlerter> provider2, m.a.a<AlarmStopper> provider3, m.a.a<AlarmStoreHolder> provider4, m.a.a<AlarmLoader> provider5, m.a.a<AlarmRescheduleArgs> provider6) {
        this.alarmRepository = provider;
        this.snoozeRepository = provider2;
        this.soundRepository = provider3;
        this.ringingRepository = provider4;
        this.dismissRepository = provider5;
        this.timerRepository = provider6;
    }

    @Override
    public j.q.a0 a(j.q.y viewModelStoreOwner) {
        return new RingingViewModel(this.alarmRepository.get(), this.snoozeRepository.get(), this.soundRepository.get(), this.ringingRepository.get(), this.dismissRepository.get(), this.timerRepository.get());
    }
}
