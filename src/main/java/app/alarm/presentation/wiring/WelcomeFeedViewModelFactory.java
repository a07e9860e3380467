/*
 * Hilt assisted factory for WelcomeFeedViewModel, taking a config loader and a config saver as
 * providers.
 */
package app.alarm.presentation.wiring;

import app.alarm.usecase.LoadConfigUseCase;
import app.alarm.usecase.SaveConfigUseCase;
import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

/**
 * Builds a WelcomeFeedViewModel. loadConfigUsecase holds the LoadConfigUseCase provider, and
 * arguments are passed by position, so keep this order.
 */
public final class WelcomeFeedViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LoadConfigUseCase> loadConfigUsecase;
    public final Provider<SaveConfigUseCase> saveConfigUsecase;

    /**
     * Stores both providers without resolving them.
     */
    public WelcomeFeedViewModelFactory(Provider<LoadConfigUseCase> loadConfigUsecase, Provider<SaveConfigUseCase> saveConfigUsecase) {
        this.loadConfigUsecase = loadConfigUsecase;
        this.saveConfigUsecase = saveConfigUsecase;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each create call gets one instance from each provider and ignores savedStateHandle.
        return new WelcomeFeedViewModel(this.loadConfigUsecase.get(), this.saveConfigUsecase.get());
    }
}
