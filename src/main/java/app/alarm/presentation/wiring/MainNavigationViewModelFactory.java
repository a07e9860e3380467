package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.MainNavigationViewModel;

/**
 * Needs no dependencies, and the store owner argument is not used.
 */
public final class MainNavigationViewModelFactory implements j.n.a.b {
    @Override
    public j.q.a0 a(j.q.y viewModelStoreOwner) {
        return new MainNavigationViewModel();
    }
}
