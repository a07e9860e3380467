package app.alarm.presentation.wiring;

import app.alarm.usecase.AlarmLoadUseCase;
import app.alarm.usecase.AlarmLoader;
import app.alarm.usecase.AlarmSnoozeUseCase;
import app.alarm.usecase.AlarmStoreHolder;
import com.rentanex.arise.presentation.viewmodel.MainViewModel;

/**
 * Builds a MainViewModel from four providers. The field names do not describe the types they hold,
 * so keep this argument order matching the constructor.
 */
public final class MainViewModelFactory implements j.n.a.b {
    public final m.a.a<AlarmLoadUseCase> alarmRepository;
    public final m.a.a<AlarmStoreHolder> ringingRepository;
    public final m.a.a<AlarmSnoozeUseCase> snoozeRepository;
    public final m.a.a<AlarmLoader> alarmsRepository;

    public MainViewModelFactory(m.a.a<AlarmLoadUseCase> provider, m.a.a<AlarmStoreHolder> provider2, m.a.a<AlarmSnoozeUseCase> provider3, m.a.a<AlarmLoader> provider4) {
        this.alarmRepository = provider;
        this.ringingRepository = provider2;
        this.snoozeRepository = provider3;
        this.alarmsRepository = provider4;
    }

    @Override
    public j.q.a0 a(j.q.y viewModelStoreOwner) {
        return new MainViewModel(this.alarmRepository.get(), this.ringingRepository.get(), this.snoozeRepository.get(), this.alarmsRepository.get());
    }
}
