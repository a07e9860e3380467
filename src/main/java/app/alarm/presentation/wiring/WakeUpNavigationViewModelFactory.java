package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.WakeUpNavigationViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Needs no dependencies, and the saved-state handle is not used.
 */
public final class WakeUpNavigationViewModelFactory implements ViewModelAssistedFactory {
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new WakeUpNavigationViewModel();
    }
}
