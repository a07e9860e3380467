package app.alarm.presentation.wiring;

import app.alarm.usecase.AlarmDeleteUseCase;
import app.alarm.usecase.AlarmDismissUseCase;
import app.alarm.usecase.AlarmErrorHolder;
import app.alarm.usecase.AlarmErrorReporter;
import app.alarm.usecase.AlarmSilencer;
import app.alarm.usecase.AlarmToggleUseCase;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;

/**
 * Builds an AlarmViewModel, calling get on every provider each time one is created.
 */
public final class AlarmViewModelFactory implements j.n.a.b {
    /**
     * The field names do not describe the types they hold. Arguments are passed by position, so
     * keep this order matching the AlarmViewModel constructor.
     */
    public final m.a.a<AlarmErrorReporter> alarmRepository;
    public final m.a.a<AlarmErrorHolder> ringingRepository;
    public final m.a.a<AlarmSilencer> timerRepository;
    public final m.a.a<AlarmDismissUseCase> soundRepository;
    public final m.a.a<AlarmToggleUseCase> snoozeRepository;
    public final m.a.a<AlarmDeleteUseCase> dismissRepository;

    public AlarmViewModelFactory(m.a.a<AlarmErrorReporter> provider, m.a.a<AlarmErrorHolder> provider2, m.a.a<AlarmSilencer> provider3, m.a.a<AlarmDismissUseCase> provider4, m.a.a<AlarmToggleUseCase> provider5, m.a.a<AlarmDeleteUseCase> provider6) {
        this.alarmRepository = provider;
        this.ringingRepository = provider2;
        this.timerRepository = provider3;
        this.soundRepository = provider4;
        this.snoozeRepository = provider5;
        this.dismissRepository = provider6;
    }

    @Override
    public j.q.a0 a(j.q.y viewModelStoreOwner) {
        return new AlarmViewModel(this.alarmRepository.get(), this.ringingRepository.get(), this.timerRepository.get(), this.soundRepository.get(), this.snoozeRepository.get(), this.dismissRepository.get());
    }
}
