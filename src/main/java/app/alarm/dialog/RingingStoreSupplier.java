package app.alarm.dialog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Returns the activity's view model store, so RingingViewModel is shared across the activity.
 * requireActivity throws if the fragment is unattached.
 */
public final class RingingStoreSupplier extends n.p.c.h_2 implements n.p.b.a<j.q.d0> {
    public final Fragment $this_wakeUpActivityViewModel;

    @Override
    public Object invoke() {
        ComponentActivity componentActivityRequireActivity = this.$this_wakeUpActivityViewModel.requireActivity();
        n.p.c.g.b(componentActivityRequireActivity, "requireActivity()");
        j.q.d0 viewModelStore = componentActivityRequireActivity.getViewModelStore();
        n.p.c.g.b(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public RingingStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_wakeUpActivityViewModel = fragment;
    }
}
