package app.alarm.dialog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Supplies the activity's default view-model factory. It throws from requireActivity() if called
 * while the fragment is detached from its activity.
 */
public final class ActivityFactorySupplier extends n.p.c.h_2 implements n.p.b.a<j.q.c0.b> {

    public final Fragment fragment;

    public ActivityFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ComponentActivity requireActivity = this.fragment.requireActivity();
        n.p.c.g.b(requireActivity, "requireActivity()");
        j.q.c0.b defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        n.p.c.g.b(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
