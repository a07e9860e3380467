package app.alarm.presentation.wiring;

import app.alarm.usecase.SettingsObserver;
import app.alarm.usecase.SettingsUpdateUseCase;
import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;

/**
 * Builds a WelcomeFeedViewModel. alarmRepository holds the SettingsObserver provider, and
 * arguments are passed by position, so keep this order.
 */
public final class WelcomeFeedViewModelFactory implements j.n.a.b {
    public final m.a.a<SettingsObserver> alarmRepository;
    public final m.a.a<SettingsUpdateUseCase> feedRepository;

    public WelcomeFeedViewModelFactory(m.a.a<SettingsObserver> provider, m.a.a<SettingsUpdateUseCase> provider2) {
        this.alarmRepository = provider;
        this.feedRepository = provider2;
    }

    @Override
    public j.q.a0 a(j.q.y viewModelStoreOwner) {
        return new WelcomeFeedViewModel(this.alarmRepository.get(), this.feedRepository.get());
    }
}
