package app.alarm.presentation.wiring;

import app.alarm.usecase.LoadConfigUseCase;
import app.alarm.usecase.SaveConfigUseCase;
import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

/**
 * Builds a WelcomeFeedViewModel. alarmRepository holds the LoadConfigUseCase provider, and
 * arguments are passed by position, so keep this order.
 */
public final class WelcomeFeedViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LoadConfigUseCase> alarmRepository;
    public final Provider<SaveConfigUseCase> feedRepository;

    public WelcomeFeedViewModelFactory(Provider<LoadConfigUseCase> provider, Provider<SaveConfigUseCase> provider2) {
        this.alarmRepository = provider;
        this.feedRepository = provider2;
    }

    @Override
    public ViewModel create(SavedStateHandle viewModelStoreOwner) {
        return new WelcomeFeedViewModel(this.alarmRepository.get(), this.feedRepository.get());
    }
}
