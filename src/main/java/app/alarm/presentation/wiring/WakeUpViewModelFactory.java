package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.WakeUpViewModel;

/**
 * Needs no dependencies, and the store owner argument is not used.
 */
public final class WakeUpViewModelFactory implements j.n.a.b {
    @Override
    public j.q.a0 a(j.q.y viewModelStoreOwner) {
        return new WakeUpViewModel();
    }
}
