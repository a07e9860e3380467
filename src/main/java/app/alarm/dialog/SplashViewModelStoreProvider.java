package app.alarm.dialog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Supplies the host activity's view-model store, so the view model is scoped to the activity
 * rather than the fragment.
 */
public final class SplashViewModelStoreProvider extends n.p.c.h_2 implements n.p.b.a<j.q.d0> {
    public final Fragment fragment;

    @Override
    public j.q.d0 invoke() {
        // requireActivity throws when the fragment is detached.
        final ComponentActivity requireActivity = this.fragment.requireActivity();
        n.p.c.g.b(requireActivity, "requireActivity()");
        final j.q.d0 viewModelStore = requireActivity.getViewModelStore();
        n.p.c.g.b(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public SplashViewModelStoreProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
