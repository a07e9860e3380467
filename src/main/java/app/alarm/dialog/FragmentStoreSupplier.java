package app.alarm.dialog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Despite its name, this returns the activity's store, not the fragment's. It throws when the
 * fragment is detached.
 */
public final class FragmentStoreSupplier extends n.p.c.h_2 implements n.p.b.a<j.q.d0> {

    public final Fragment fragment;

    public FragmentStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ComponentActivity requireActivity = this.fragment.requireActivity();
        n.p.c.g.b(requireActivity, "requireActivity()");
        j.q.d0 viewModelStore = requireActivity.getViewModelStore();
        n.p.c.g.b(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
