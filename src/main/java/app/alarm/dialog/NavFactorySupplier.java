package app.alarm.dialog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Returns the activity's default factory for the navigation model. Like the store, this throws
 * from requireActivity when the fragment is unattached.
 */
public final class NavFactorySupplier extends n.p.c.h_2 implements n.p.b.a<j.q.c0.b> {
    public final Fragment $this_wakeUpActivityViewModel;

    @Override
    public Object invoke() {
        ComponentActivity componentActivityRequireActivity = this.$this_wakeUpActivityViewModel.requireActivity();
        n.p.c.g.b(componentActivityRequireActivity, "requireActivity()");
        j.q.c0.b defaultViewModelProviderFactory = componentActivityRequireActivity.getDefaultViewModelProviderFactory();
        n.p.c.g.b(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public NavFactorySupplier(Fragment fragment) {
        super(0);
        this.$this_wakeUpActivityViewModel = fragment;
    }
}
