package app.alarm.presentation.wiring;

import app.alarm.usecase.SettingsObserver;
import app.alarm.usecase.SettingsUpdateUseCase;
import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

/**
 * Builds a WelcomeFeedViewModel. alarmRepository holds the SettingsObserver provider, and
 * arguments are passed by position, so keep this order.
 */
public final class WelcomeFeedViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<SettingsObserver> alarmRepository;
    public final Provider<SettingsUpdateUseCase> feedRepository;

    public WelcomeFeedViewModelFactory(Provider<SettingsObserver> provider, Provider<SettingsUpdateUseCase> provider2) {
        this.alarmRepository = provider;
        this.feedRepository = provider2;
    }

    @Override
    public ViewModel create(SavedStateHandle viewModelStoreOwner) {
        return new WelcomeFeedViewModel(this.alarmRepository.get(), this.feedRepository.get());
    }
}
