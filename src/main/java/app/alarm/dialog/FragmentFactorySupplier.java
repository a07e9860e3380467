package app.alarm.dialog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Despite its name, this returns the activity's default factory, not the fragment's own. It throws
 * from requireActivity() when detached.
 */
public final class FragmentFactorySupplier extends n.p.c.h_2 implements n.p.b.a<j.q.c0.b> {

    public final Fragment fragment;

    public FragmentFactorySupplier(Fragment fragment) {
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
