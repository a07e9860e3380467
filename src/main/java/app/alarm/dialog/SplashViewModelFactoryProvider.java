package app.alarm.dialog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Supplies the host activity's default factory, paired with SplashViewModelStoreProvider.
 */
public final class SplashViewModelFactoryProvider extends n.p.c.h_2 implements n.p.b.a<j.q.c0.b> {
    public final Fragment fragment;

    @Override
    public j.q.c0.b invoke() {
        // Throws if the fragment is not attached.
        final ComponentActivity requireActivity = this.fragment.requireActivity();
        n.p.c.g.b(requireActivity, "requireActivity()");
        final j.q.c0.b defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        n.p.c.g.b(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public SplashViewModelFactoryProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
