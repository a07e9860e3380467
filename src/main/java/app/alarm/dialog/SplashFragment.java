/*
 * Plays the splash animation and, when it ends, sends the app to its main destination through a
 * navigation ViewModel shared with the host activity. The ViewModel is created lazily from the
 * activity's store and default factory, so the activity and its other fragments see the same
 * instance. onViewCreated finds the Lottie view and adds a listener whose end callback sets the
 * navigation state to MAIN; the other animation callbacks do nothing.
 */
package app.alarm.dialog;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.rentanex.arise.R;
import com.rentanex.arise.presentation.viewmodel.MainNavigationViewModel;

import java.util.HashMap;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SplashFragment extends SplashFragmentBase {
    /**
     * Both providers go through requireActivity, so the first getValue must happen while the
     * fragment is attached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainNavigationViewModel.class), new SplashViewModelStoreProvider(this), new SplashViewModelFactoryProvider(this));

    /**
     * Maps view ids to found views so each view is searched for once per view lifetime; it is
     * cleared in onDestroyView so views of a destroyed layout are not reused.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_splash, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache;
        if ((viewCache = this.viewCache) != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);

            int viewId = R.id.splash;

            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            // On a miss the view is looked up in the current root and cached; with no root view
            // nothing is cached and the lookup yields null.
            View splashView = (View) this.viewCache.get(viewId);
            if (splashView == null) {
                View root = this.getView();
                if (root != null) {
                    splashView = root.findViewById(viewId);
                    this.viewCache.put(viewId, splashView);
                }
                else {
                    splashView = null;
                }
            }

            final LottieAnimationView lottieAnimationView = (LottieAnimationView) splashView;
            Animator.AnimatorListener listener = new Animator.AnimatorListener() {

                @Override
                public void onAnimationCancel(final Animator animator) {
                }

                @Override
                public void onAnimationEnd(final Animator animator) {
                    // Skips navigation once the fragment has no activity, since the first read of
                    // the lazy ViewModel needs requireActivity.
                    if (SplashFragment.this.getActivity() != null) {
                        MainNavigationViewModel mainNavigationViewModel = (MainNavigationViewModel) SplashFragment.this.viewModel.getValue();
                        MainNavigationViewModel.Destination destination = MainNavigationViewModel.Destination.MAIN;
                        if (mainNavigationViewModel == null) {
                            throw null;
                        }
                        // Publishes MAIN as the new destination to observers of the ViewModel's
                        // state.
                        mainNavigationViewModel.state.setValue(destination);
                    }
                }

                @Override
                public void onAnimationRepeat(final Animator animator) {
                }

                @Override
                public void onAnimationStart(final Animator animator) {
                }
            };
            lottieAnimationView.addAnimatorListener(listener);
            return;
        }

        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }
}
